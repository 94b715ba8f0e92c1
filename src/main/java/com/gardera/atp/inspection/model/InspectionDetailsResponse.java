/*
 * Gson model for the inspection details reply: a message, a status flag, the checklist rows and
 * the report files, each read from the JSON key named in its @SerializedName. Both lists stay null
 * when their key is missing from the reply, so readers must check them before iterating.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InspectionDetailsResponse {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("responsestatus")
    @Expose
    public Boolean responsestatus;
    @SerializedName("inspectionReportsData")
    @Expose
    private ArrayList<InspectionReportsDetails> mInspectionReportsDetails = null;

    /**
     * Only a getter exists for the files list, so it is filled from JSON alone.
     */
    @Expose
    @SerializedName("InspectionReportFiles")
    private List<Inspectionreportfile> inspectionReportFiles = null;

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

    public ArrayList<InspectionReportsDetails> getInspectionReportsDetails() {
        return mInspectionReportsDetails;
    }

    public List<Inspectionreportfile> getInspectionReportFiles() {
        return inspectionReportFiles;
    }

    public void setInspectionReportsDetails(ArrayList<InspectionReportsDetails> inspectionReportsDetails) {
        this.mInspectionReportsDetails = inspectionReportsDetails;
    }


}
