/*
 * Gson request body for a new inspection report. It is filled only through setters and serialized
 * to JSON, with each field written under its @SerializedName key and marked @Expose so a Gson
 * instance that requires the annotation still includes it.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A new inspection report: the location inspected, an overall comment, one rating per master and
 * the attached pictures.
 */
public class InspectionBody {

    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("machineCode")
    @Expose
    private String machineCode;
    /**
     * The JSON keys mix cases: location and machineCode start lowercase, while Comments and the
     * two list keys start uppercase. Each key must match what the receiver expects, so changing
     * one changes what is sent.
     */
    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("InspectionReports")
    @Expose
    private List<InspectionReports> inspectionReports;
    @SerializedName("InspectionReportFiles")
    @Expose
    private List<Inspectionreportfile> inspectionReportFiles;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setInspectionReports(List<InspectionReports> inspectionReports) {
        this.inspectionReports = inspectionReports;
    }

    public void setInspectionReportFiles(List<Inspectionreportfile> inspectionReportFiles) {
        this.inspectionReportFiles = inspectionReportFiles;
    }
}
