/*
 * Gson-mapped reply to a role lookup. It carries a message, a Boolean status and a "UserRoles"
 * array of DepartmentMaster entries, exposed through plain getters and setters.
 */
package com.gardera.atp.communications.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoadRolesResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responsestatus")
    @Expose
    private Boolean responsestatus;

    /**
     * Starts null, and Gson leaves it null when the JSON has no "UserRoles" key, so callers get
     * null back from getUserRoles in that case.
     */
    @SerializedName("UserRoles")
    @Expose
    private ArrayList<DepartmentMaster> userRoles = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getResponsestatus() {
        return responsestatus;
    }

    public void setResponsestatus(Boolean responsestatus) {
        this.responsestatus = responsestatus;
    }

    public ArrayList<DepartmentMaster> getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(ArrayList<DepartmentMaster> userRoles) {
        this.userRoles = userRoles;
    }

}
