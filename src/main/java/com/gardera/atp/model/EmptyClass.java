/*
 * Collects values set one by one, each bound by Gson to its annotated JSON key. Every field starts
 * null, and Gson by default omits null fields when writing JSON, so only the values that were set
 * appear.
 */
package com.gardera.atp.model;

import com.google.gson.annotations.SerializedName;

public class EmptyClass {
    /**
     * Both "username" and "user_name" keys exist here, each with its own field and setter.
     */
    @SerializedName("username")
    String userName=null;
    @SerializedName("item")
    String item=null;
    @SerializedName("user_name")
    String user_name=null;
    @SerializedName("request_date")
    String requestDate=null;
    @SerializedName("location")
    String location=null;
    @SerializedName("id")
    String id=null;
    @SerializedName("item_name")
    String itemName =null;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
