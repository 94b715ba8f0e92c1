/*
 * Request body for an Xpay report: a date range plus a machine code and location filters (circle,
 * division, subDivision, area). Each value is set through its own setter and serialized by Gson
 * under the names shown.
 */
package com.gardera.atp.xpaydashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XpayReportBody {


    /**
     * Fields left unset stay null. A Gson instance with default settings leaves null fields out of
     * the JSON, so unset filters are not sent.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("machineCode")
    @Expose
    private String machineCode;


    @SerializedName("circle")
    @Expose
    private String circle;


    @SerializedName("subDivision")
    @Expose
    private String subDivision;

    @SerializedName("division")
    @Expose
    private String division;

    @SerializedName("area")
    @Expose
    private String area;



    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setSubDivision(String subDivision) {
        this.subDivision = subDivision;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }
}
