/*
 * Gson target for an attendance list reply, holding the record list, a message and a status flag,
 * all read through getters.
 */
package com.gardera.atp.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse {

    @SerializedName("attendencerecords")
    @Expose
    private List<AttendenceRecord> attendencerecords = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responsestatus")
    @Expose
    private boolean responsestatus;

    public String getMessage() {
        return message;
    }

    /**
     * Boxes the primitive field, so it never returns null; a reply without responsestatus reads as
     * false, while a missing record list stays null.
     */
    public Boolean getResponsestatus() {
        return responsestatus;
    }

    public List<AttendenceRecord> getAttendencerecords() {
        return attendencerecords;
    }
}
