/*
 * Reads an id and a name, taking the name from the "names" key.
 */
package com.gardera.atp.model;

import com.google.gson.annotations.SerializedName;

public class ListItem {
    @SerializedName("names")
    public String name;
    @SerializedName("id")
    public String id;
}
