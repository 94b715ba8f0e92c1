/*
 * Gson model for one checklist answer: the master id as a string, with rating and action as int
 * codes under the Rating and Action keys.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InspectionReports {

    @SerializedName("masterId")
    @Expose
    public String masterId;
    /**
     * Primitive ints, so an answer whose rating or action was never set is serialized as 0.
     */
    @SerializedName("Rating")
    @Expose
    public int rating;
    @SerializedName("Action")
    @Expose
    public int action;

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

}
