/*
 * Request body for marking attendance, carrying a date, the device's latitude and longitude, a
 * photo name and the photo data as a string. Gson writes each field under its upper-case wire key.
 * Fields are set one by one through setters, and under Gson's default settings any field left null
 * is omitted from the JSON.
 */
package com.gardera.atp.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAttendanceBody {

    public void setAteDate(String ateDate) {
        this.ateDate = ateDate;
    }

    /**
     * Takes a boxed Double, so a position that is not yet known can stay null rather than becoming
     * 0.0.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Includes the photo field, so the returned string is at least as long as the photo data it
     * holds.
     */
    @Override
    public String toString() {
        return "CreateAttendanceBody{" +
                "ateDate='" + ateDate + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", photoName='" + photoName + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }

    @SerializedName("ATE_DATE")
    @Expose
    private String ateDate;

    @SerializedName("ATE_CURRENT_LAT")
    @Expose
    private Double latitude;

    @SerializedName("ATE_CURRENT_LONG")
    @Expose
    private Double longitude;

    @SerializedName("ATE_PHOTO")
    @Expose
    private String photoName;

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }


    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @SerializedName("ATE_PHOTO_STREAM")
    @Expose
    private String photo;
}
