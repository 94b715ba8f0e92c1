/*
 * Gson model of one work item: text, id, status string and a today flag, with the accessors placed
 * before the fields.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkDetail {

    public String getData_text() {
        return data_text;
    }

    public void setData_text(String data_text) {
        this.data_text = data_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIstoday() {
        return istoday;
    }

    public void setIstoday(boolean istoday) {
        this.istoday = istoday;
    }

    /**
     * The underscore names such as data_text match their JSON keys exactly.
     */
    @Expose
    @SerializedName("data_text")
    public String data_text;
    @Expose
    @SerializedName("id")
    public String id;
    /**
     * status is held as text, so its possible values are not checked.
     */
    @Expose
    @SerializedName("status")
    public String status;
    /**
     * istoday is false when the key is missing.
     */
    @Expose
    @SerializedName("istoday")
    public boolean istoday;
}
