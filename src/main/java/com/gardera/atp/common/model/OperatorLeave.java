/*
 * Gson model of one leave record. Each key matches its field name exactly, capitals included.
 * Dates and the approval value are strings, the two half-day markers are booleans and Id is an
 * int.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorLeave {

    @Expose
    @SerializedName("Machinecode")
    public String Machinecode;
    @Expose
    @SerializedName("DateFrom")
    public String DateFrom;
    @Expose
    @SerializedName("DateTo")
    public String DateTo;
    @Expose
    @SerializedName("AssignedUser")
    public String AssignedUser;
    @Expose
    @SerializedName("Reason")
    public String Reason;
    @Expose
    @SerializedName("ApprovalDate")
    public String ApprovalDate;
    @Expose
    @SerializedName("ApprovedBy")
    public String ApprovedBy;
    /**
     * IsApproved is held as text and not as a boolean.
     */
    @Expose
    @SerializedName("IsApproved")
    public String IsApproved;
    @Expose
    @SerializedName("UserId")
    public String UserId;
    /**
     * A missing half-day key leaves the flag false.
     */
    @Expose
    @SerializedName("IsFromHalfDay")
    public boolean IsFromHalfDay;
    @Expose
    @SerializedName("DateOfApply")
    public String DateOfApply;
    @Expose
    @SerializedName("IsToHalfDay")
    public boolean IsToHalfDay;
    /**
     * Because Id is an int, a missing key reads as 0 and a non-numeric value makes Gson throw
     * during parsing.
     */
    @Expose
    @SerializedName("Id")
    public int Id;
    @Expose
    @SerializedName("Location")
    public String Location;

}
