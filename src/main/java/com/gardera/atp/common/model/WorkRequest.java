package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of WorkReport_List/workreportdetails: whose report (the user's e-mail, empty for the
 * caller's own) and its date as yyyy-MM-dd.
 */
public class WorkRequest {

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("date")
    @Expose
    private String date;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
