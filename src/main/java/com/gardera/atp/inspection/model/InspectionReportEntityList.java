/*
 * Gson model for one inspection summary in the list reply: a numeric id plus comments, inspection
 * time, inspector name, location, overall rating and exact location, all kept as strings.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InspectionReportEntityList {

    @SerializedName("Id")
    @Expose
    public int id;
    @SerializedName("Comments")
    @Expose
    public String comments;
    @SerializedName("InspectedOn")
    @Expose
    public String inspectedOn;
    @SerializedName("inspectedbyName")
    @Expose
    public String inspectedbyName;
    @SerializedName("location")
    @Expose
    public String location;
    /**
     * The overall rating is a string here, not a number, so any comparison or arithmetic needs
     * parsing first.
     */
    @SerializedName("overallRating")
    @Expose
    public String overallRating;
    @SerializedName("exactLocation")
    @Expose
    public String exactLocation = "";

    public String getExactLocation() {
        return exactLocation;
    }

    public void setExactLocation(String exactLocation) {
        this.exactLocation = exactLocation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getInspectedOn() {
        return inspectedOn;
    }

    public void setInspectedOn(String inspectedOn) {
        this.inspectedOn = inspectedOn;
    }

    public String getInspectedbyName() {
        return inspectedbyName;
    }

    public void setInspectedbyName(String inspectedbyName) {
        this.inspectedbyName = inspectedbyName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(String overallRating) {
        this.overallRating = overallRating;
    }

}
