/*
 * Three-field request body with no setters; callers assign the public fields directly. is_approved
 * is sent as a string.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveApprovalBody {
    @Expose
    @SerializedName("Id")
    public String Id;
    @Expose
    @SerializedName("assignedUser")
    public String assignedUser;
    @Expose
    @SerializedName("is_approved")
    public String isApproved;
}
