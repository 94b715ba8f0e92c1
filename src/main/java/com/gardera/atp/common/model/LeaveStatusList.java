/*
 * Status response whose "statusdetails" key holds LeaveStatus entries; the list is null when the
 * key is missing.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveStatusList extends StatusResponse {
    @Expose
    @SerializedName("statusdetails")
    public List<LeaveStatus> statusdetails;

}
