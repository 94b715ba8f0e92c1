/*
 * One request record read from JSON, giving who asked, where, when, for which item, and whether it
 * was approved.
 */
package com.gardera.atp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestItem {
    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("location")
    @Expose
    public String location;
    @SerializedName("request_date")
    @Expose
    public String requestDate;
    /**
     * Primitive, so a missing "approved" key reads as false.
     */
    @SerializedName("approved")
    @Expose
    public boolean approved;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("item_name")
    @Expose
    public String itemName;
}
