/*
 * Gson model for one area entry in a list response, with public fields plus read-only getters.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Area {

    @Expose
    @SerializedName("active")
    public boolean active;
    @Expose
    @SerializedName("location")
    public String location;
    @Expose
    @SerializedName("machine_code")
    public String machineCode;
    /**
     * The JSON key is "names" but the field is name, so the key must stay as written for mapping
     * to work.
     */
    @Expose
    @SerializedName("names")
    public String name;
    @Expose
    @SerializedName("id")
    public String id;

    public boolean isActive() {
        return active;
    }

    public String getLocation() {
        return location;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
