package com.gardera.atp.communications.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One push recipient: its id is sent as PushNotificationBody userid, names is shown.
 */
public class ReceipientList {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("names")
    @Expose
    private String names;

    public String getId() {
        return id;
    }

    public String getNames() {
        return names;
    }
}
