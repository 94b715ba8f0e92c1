/*
 * Gson model of a future work report: date, time, text, status, a today flag and one coordinate
 * pair. Unlike WorkCurrentStatus, it has no id and no source coordinates. Every value except the
 * flag is a string.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkFutureStatus {
    /**
     * The capitalised keys match the field names exactly, and Gson compares keys case-sensitively.
     */
    @Expose
    @SerializedName("Report_future_date")
    public String Report_future_date;
    @Expose
    @SerializedName("Report_future_time")
    public String Report_future_time;
    @Expose
    @SerializedName("Report_future_text")
    public String Report_future_text;

    public String getReport_future_date() {
        return Report_future_date;
    }

    public void setReport_future_date(String report_future_date) {
        Report_future_date = report_future_date;
    }

    public String getReport_future_time() {
        return Report_future_time;
    }

    public void setReport_future_time(String report_future_time) {
        Report_future_time = report_future_time;
    }

    public String getReport_future_text() {
        return Report_future_text;
    }

    public void setReport_future_text(String report_future_text) {
        Report_future_text = report_future_text;
    }

    /**
     * This accessor reads Report_future_status, which is declared further down; field order does
     * not affect Gson.
     */
    public String getReport_future_status() {
        return Report_future_status;
    }

    public void setReport_future_status(String report_future_status) {
        Report_future_status = report_future_status;
    }

    public boolean isIstoday() {
        return istoday;
    }

    public void setIstoday(boolean istoday) {
        this.istoday = istoday;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogitude() {
        return logitude;
    }

    public void setLogitude(String logitude) {
        this.logitude = logitude;
    }

    /**
     * Report_future_status is a string, so any status value in the JSON is accepted without
     * checking.
     */
    @Expose
    @SerializedName("Report_future_status")
    public String Report_future_status;
    /**
     * istoday is false when the key is absent.
     */
    @Expose
    @SerializedName("istoday")
    public boolean istoday;
    @Expose
    @SerializedName("latitude")
    public String latitude;
    /**
     * The key is spelled "logitude", matching WorkCurrentStatus; it must stay spelled this way to
     * match the JSON.
     */
    @Expose
    @SerializedName("logitude")
    public String logitude;

}
