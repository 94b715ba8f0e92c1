package com.gardera.atp.newdcrreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the collection summary; the first row carries the total. A missing key leaves it
 * null.
 */
public class SummaryResponse {

    @SerializedName("_total")
    @Expose
    public String total;
}
