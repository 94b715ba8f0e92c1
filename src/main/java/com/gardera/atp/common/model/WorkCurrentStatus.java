/*
 * Gson model of a current work report. It holds a date, time, status and text, an id, a today flag
 * and two coordinate pairs. Every value except the flag is a string, and getters and setters
 * mirror the public fields. The first pair is latitude and logitude; the second pair is
 * source_latitude and source_logitude.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkCurrentStatus {
    /**
     * The source coordinate accessors come before the fields they read, but declaration order has
     * no effect on Gson mapping.
     */
    public String getSource_latitude() {
        return source_latitude;
    }

    public void setSource_latitude(String source_latitude) {
        this.source_latitude = source_latitude;
    }

    public String getSource_logitude() {
        return source_logitude;
    }

    public void setSource_logitude(String source_logitude) {
        this.source_logitude = source_logitude;
    }

    /**
     * The capitalised keys such as "Report_current_date" match their field names exactly, and Gson
     * compares keys case-sensitively.
     */
    @Expose
    @SerializedName("Report_current_date")
    public String Report_current_date;
    @Expose
    @SerializedName("Report_current_time")
    public String Report_current_time;
    @Expose
    @SerializedName("Report_current_status")
    public String Report_current_status;
    @Expose
    @SerializedName("Report_current_text")
    public String Report_current_text;
    @Expose
    @SerializedName("id")
    public String id;
    /**
     * istoday stays false when the key is absent, so a missing value reads as not today.
     */
    @Expose
    @SerializedName("istoday")
    public boolean istoday;
    @Expose
    @SerializedName("latitude")
    public String latitude;
    /**
     * The key is spelled "logitude" and the field and accessors follow that spelling. Changing one
     * side without the other breaks the mapping.
     */
    @Expose
    @SerializedName("logitude")
    public String logitude;
    /**
     * The source pair sits next to latitude and logitude as a second location. Both pairs are
     * strings, so numeric use needs parsing.
     */
    @Expose
    @SerializedName("source_latitude")
    public String source_latitude;
    @Expose
    @SerializedName("source_logitude")
    public String source_logitude;



    public String getReport_current_date() {
        return Report_current_date;
    }

    /**
     * The setters assign the capitalised fields directly, so calling a setter and assigning the
     * public field have the same effect.
     */
    public void setReport_current_date(String report_current_date) {
        Report_current_date = report_current_date;
    }

    public String getReport_current_time() {
        return Report_current_time;
    }

    public void setReport_current_time(String report_current_time) {
        Report_current_time = report_current_time;
    }

    public String getReport_current_status() {
        return Report_current_status;
    }

    public void setReport_current_status(String report_current_status) {
        Report_current_status = report_current_status;
    }

    public String getReport_current_text() {
        return Report_current_text;
    }

    public void setReport_current_text(String report_current_text) {
        Report_current_text = report_current_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
