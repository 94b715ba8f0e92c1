package com.gardera.atp.item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter for the stationary and device lists: a date range, a location name and an item name (the
 * device list may add a user name).
 * Fields left unset are null and are not sent.
 */
public class DeviceBody {

    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("user_name")
    @Expose
    private String userName;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
