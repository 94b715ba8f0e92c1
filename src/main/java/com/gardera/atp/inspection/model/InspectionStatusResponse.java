/*
 * Gson model for a reply that carries only a message and a status flag, both private and reached
 * through the accessors.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InspectionStatusResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responsestatus")
    @Expose
    private Boolean responsestatus;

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

}
