/*
 * One user read from JSON, mapping "user_name" and "id" to public string fields.
 */
package com.gardera.atp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserNames {
    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("id")
    @Expose
    public String id;

}
