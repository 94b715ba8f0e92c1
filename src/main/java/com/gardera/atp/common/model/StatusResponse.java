/*
 * Base for the response models: a status flag and a message. Both fields are package-private, so
 * outside this package they are read only through the getters.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    /**
     * status is false when the key is absent, so a response without it reads as a failure.
     */
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }


}
