/*
 * Status response pairing a replacementdetails list, which reuses LeaveStatus entries, with an
 * is_operator flag.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplacementDetailList extends StatusResponse {
    @Expose
    @SerializedName("replacementdetails")
    public List<LeaveStatus> replacementdetails;

    @Expose
    @SerializedName("is_operator")
    public boolean isOperator;

}
