/*
 * Name and id pair read from JSON; the key "Name" is capitalised, and Gson matching is
 * case-sensitive.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveStatus {


    @Expose
    @SerializedName("Name")
    public String Name;
    @Expose
    @SerializedName("id")
    public String id;
}
