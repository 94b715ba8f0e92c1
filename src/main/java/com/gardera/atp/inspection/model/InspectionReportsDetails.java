/*
 * Gson model for one row of inspection details, holding the checklist name, rating and action as
 * strings, whereas InspectionReports carries rating and action as ints.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InspectionReportsDetails {

    @SerializedName("MasterName")
    @Expose
    public String masterName;
    /**
     * The keys differ in casing, Ratingvalue against ActionValue, and must match the reply
     * exactly; a mismatch leaves the field null, which InspectionDetailAdapter shows as N/A.
     */
    @SerializedName("Ratingvalue")
    @Expose
    public String ratingValue;
    @SerializedName("ActionValue")
    @Expose
    public String actionValue;

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

}
