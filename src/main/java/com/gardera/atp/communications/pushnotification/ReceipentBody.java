package com.gardera.atp.communications.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the push recipients of one role; names carries the role id as text.
 */
public class ReceipentBody {

    @SerializedName("names")
    @Expose
    private String names;

    public void setNames(String names) {
        this.names = names;
    }
}
