/*
 * Gson reply model for one role's recipients; message and lists stay null when their keys are
 * absent.
 */
package com.gardera.atp.communications.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Recipients of one role. status is false when the key is missing.
 */
public class ReceipentResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("lists")
    @Expose
    private ArrayList<ReceipientList> receipientLists = null;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list Gson filled, which is null when the reply has no lists key.
     */
    public ArrayList<ReceipientList> getReceipientLists() {
        return receipientLists;
    }
}
