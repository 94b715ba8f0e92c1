/*
 * One item read from JSON, pairing its id with the name under "item_name".
 */
package com.gardera.atp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("item_name")
    @Expose
    public String itemName;

}
