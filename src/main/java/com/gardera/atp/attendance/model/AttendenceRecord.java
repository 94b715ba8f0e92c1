/*
 * Holds one attendance entry as received from the server, filled by Gson through the serialized
 * names and read only through getters. It also implements Parcelable so an entry can be passed
 * between Android components. writeToParcel writes the fourteen fields in a fixed order, and the
 * protected constructor, reached through CREATOR, reads them back in that same order. Every field
 * except ishighauthority is a string, so dates, statuses and locations stay unparsed here.
 */
package com.gardera.atp.attendance.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendenceRecord implements Parcelable {


    /**
     * Reads values by position, so this sequence must match writeToParcel exactly. A new field has
     * to go into the same slot in both methods, or every field after it is read from the wrong
     * position.
     */
    protected AttendenceRecord(Parcel in) {
        attendenceOn = in.readString();
        attendenceimagepath = in.readString();
        attendencelocation = in.readString();
        employeeofficelocation = in.readString();
        attendencestatus = in.readString();
        attendenceapprovedstatus = in.readString();
        attendenceapprovedby = in.readString();
        attendenceapprovedon = in.readString();
        attendenceid = in.readString();
        employeeName = in.readString();
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        ishighauthority = in.readByte() != 0;
        employefullinfo = in.readString();
        attendenceapprovedreason = in.readString();
        attendenceremarks = in.readString();
    }

    /**
     * Android finds this public static field by name when rebuilding entries from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AttendenceRecord> CREATOR = new Parcelable.Creator<AttendenceRecord>() {
        @Override
        public AttendenceRecord createFromParcel(Parcel in) {
            return new AttendenceRecord(in);
        }

        @Override
        public AttendenceRecord[] newArray(int size) {
            return new AttendenceRecord[size];
        }
    };

    /**
     * Returns the same shared creator instance rather than building a new one.
     */
    public static Parcelable.Creator<AttendenceRecord> getCREATOR() {
        return CREATOR;
    }



    /**
     * Gson sets these fields by reflection using the serialized names. A key absent from the JSON
     * leaves its string null and ishighauthority false.
     */
    @SerializedName("attendence_on")
    @Expose
    private String attendenceOn;
    @SerializedName("attendenceimagepath")
    @Expose
    private String attendenceimagepath;
    @SerializedName("attendencelocation")
    @Expose
    private String attendencelocation;
    @SerializedName("employeeofficelocation")
    @Expose
    private String employeeofficelocation;
    @SerializedName("attendencestatus")
    @Expose
    private String attendencestatus;
    @SerializedName("attendenceapprovedstatus")
    @Expose
    private String attendenceapprovedstatus;
    @SerializedName("attendenceapprovedby")
    @Expose
    private String attendenceapprovedby;
    @SerializedName("attendenceapprovedon")
    @Expose
    private String attendenceapprovedon;
    @SerializedName("attendenceid")
    @Expose
    private String attendenceid;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    @SerializedName("ishighauthority")
    @Expose
    private boolean ishighauthority;
    @SerializedName("employefullinfo")
    @Expose
    private String employefullinfo;
    @SerializedName("attendenceapprovedreason")
    @Expose
    private String attendenceapprovedreason;
    @SerializedName("attendenceremarks")
    @Expose
    private String attendenceremarks;

    public String getAttendenceOn() {
        return attendenceOn;
    }

    public String getAttendenceimagepath() {
        return attendenceimagepath;
    }

    public String getAttendencelocation() {
        return attendencelocation;
    }

    public String getEmployeeofficelocation() {
        return employeeofficelocation;
    }

    public String getAttendencestatus() {
        return attendencestatus;
    }

    public String getAttendenceapprovedstatus() {
        return attendenceapprovedstatus;
    }

    public String getAttendenceapprovedby() {
        return attendenceapprovedby;
    }

    public String getAttendenceapprovedon() {
        return attendenceapprovedon;
    }

    public String getAttendenceid() {
        return attendenceid;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public boolean isIshighauthority() {
        return ishighauthority;
    }

    public String getEmployefullinfo() {
        return employefullinfo;
    }

    public String getAttendenceremarks() {
        return attendenceremarks;
    }

    public String getAttendenceapprovedreason() {
        return attendenceapprovedreason;
    }

    /**
     * Returns 0 because none of the fields are special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument. The write order here is the contract the Parcel constructor
     * depends on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(attendenceOn);
        parcel.writeString(attendenceimagepath);
        parcel.writeString(attendencelocation);
        parcel.writeString(employeeofficelocation);
        parcel.writeString(attendencestatus);
        parcel.writeString(attendenceapprovedstatus);
        parcel.writeString(attendenceapprovedby);
        parcel.writeString(attendenceapprovedon);
        parcel.writeString(attendenceid);
        parcel.writeString(employeeName);
        parcel.writeByte((byte) (ishighauthority ? 1 : 0));
        parcel.writeString(employefullinfo);
        parcel.writeString(attendenceapprovedreason);
        parcel.writeString(attendenceremarks);
    }
}
