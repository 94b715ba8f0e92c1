package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of WorkReport_List/workreportdetails: status, message and the report's items.
 */
public class WorkResponse extends StatusResponse {

    @SerializedName("workdetails")
    @Expose
    private List<WorkDetail> workDetails;

    public List<WorkDetail> getWorkDetails() {
        return workDetails;
    }
}
