/*
 * Gson model for the master data reply, carrying a message, a status flag and the list of
 * InspectionMasters entries.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InspectionMasterDataResponse {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("responsestatus")
    @Expose
    public Boolean responsestatus;
    /**
     * The list is null, not empty, when the InspectionMasters key is missing, so callers check for
     * null before use.
     */
    @SerializedName("InspectionMasters")
    @Expose
    private ArrayList<InspectionMasters> mInspectionMasters = null;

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

    public ArrayList<InspectionMasters> getInspectionMasters() {
        return mInspectionMasters;
    }

    public void setInspectionMasters(ArrayList<InspectionMasters> inspectionMasters) {
        this.mInspectionMasters = inspectionMasters;
    }

}
