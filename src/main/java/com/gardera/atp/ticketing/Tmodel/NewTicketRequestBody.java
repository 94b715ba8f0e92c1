/*
 * Gson request body for creating a ticket. Values go in only through the setters, since there are
 * no getters, and are serialized under the @SerializedName keys.
 */
package com.gardera.atp.ticketing.Tmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new support ticket. userId is the assignee; deviceId and stationaryId are 0 when none is
 * chosen, and a null locationId is not sent.
 */
public class NewTicketRequestBody {

    /**
     * Being an int, id is sent as 0 when setId is never called, and so is every other int field
     * left unset.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("catId")
    @Expose
    private int catId;
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("priorityId")
    @Expose
    private int priorityId;
    /**
     * Only an explicit setDeviceId changes the 0 default, so a caller that picks no device can
     * simply skip the setter.
     */
    @SerializedName("deviceId")
    @Expose
    private int deviceId;
    @SerializedName("stationaryId")
    @Expose
    private int stationaryId;
    /**
     * As the one String id, locationId can be null, unlike the int fields, which always carry a
     * number.
     */
    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("message")
    @Expose
    private String message;

    public void setId(int id) {
        this.id = id;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setStationaryId(int stationaryId) {
        this.stationaryId = stationaryId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
