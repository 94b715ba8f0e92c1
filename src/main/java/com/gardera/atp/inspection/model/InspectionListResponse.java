/*
 * Gson model for the inspection list reply, carrying a message, a status flag and the report
 * summaries read from InspectionReportEntityList.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InspectionListResponse {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("responsestatus")
    @Expose
    public Boolean responsestatus;
    /**
     * This key starts with a capital letter while message and responsestatus are lower case; each
     * must match the reply exactly or the field stays null.
     */
    @SerializedName("InspectionReportEntityList")
    @Expose
    private ArrayList<InspectionReportEntityList> mInspectionReportEntityLists = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getResponsestatus() {
        return responsestatus;
    }

    public void setResponsestatus(Boolean responsestatus) {
        this.responsestatus = responsestatus;
    }

    public ArrayList<InspectionReportEntityList> getInspectionReportEntityLists() {
        return mInspectionReportEntityLists;
    }

    public void setInspectionReportEntityLists(ArrayList<InspectionReportEntityList> inspectionReportEntityLists) {
        this.mInspectionReportEntityLists = inspectionReportEntityLists;
    }

}
