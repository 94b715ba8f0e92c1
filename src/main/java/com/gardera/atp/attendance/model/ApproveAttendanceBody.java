/*
 * Request body for approving or rejecting one attendance entry. Gson writes the three exposed
 * fields under their wire names, and the class has only setters. If setApproved is never called,
 * isApproved is sent as false.
 */
package com.gardera.atp.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveAttendanceBody {

    @SerializedName("attendenceId")
    @Expose
    private String attendenceId;

    @SerializedName("isApproved")
    @Expose
    private boolean isApproved;

    @SerializedName("approvedreason")
    @Expose
    private String approvedreason;

    public void setAttendenceId(String attendenceId) {
        this.attendenceId = attendenceId;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setApprovedreason(String approvedreason) {
        this.approvedreason = approvedreason;
    }
}
