package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter for the inspection report list: a date range and a location name ("" for all).
 */
public class InspectionListBody {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("filterkey")
    @Expose
    private String filterkey;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFilterkey(String filterkey) {
        this.filterkey = filterkey;
    }
}
