/*
 * Holds the parsed reply to the push masters request. Gson fills each field from the key named in
 * its SerializedName annotation. The presenter checks responsestatus to choose between showing the
 * department masters and showing message as an error.
 */
package com.gardera.atp.communications.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PushNotificationMasterResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responsestatus")
    @Expose
    private Boolean responsestatus;
    @SerializedName("DepartmentMasters")
    @Expose
    private ArrayList<DepartmentMaster> departmentMasters = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A boxed Boolean, so it stays null when the key is missing from the reply.
     */
    public Boolean getResponsestatus() {
        return responsestatus;
    }

    public void setResponsestatus(Boolean responsestatus) {
        this.responsestatus = responsestatus;
    }

    public ArrayList<DepartmentMaster> getDepartmentMasters() {
        return departmentMasters;
    }

    public void setDepartmentMasters(ArrayList<DepartmentMaster> departmentMasters) {
        this.departmentMasters = departmentMasters;
    }

}
