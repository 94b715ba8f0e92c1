/*
 * Filter sent with the ticket-list request: six string fields, each written under the JSON key
 * shown on it. Nothing is validated or defaulted, so an unset field stays null, and whether it is
 * sent as null or left out depends on how the writing Gson instance is configured.
 */
package com.gardera.atp.ticketing.Tmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are public as well as having accessors, so callers may set them either way with the same
 * effect.
 */
public class TicketListRequestBody {
    @SerializedName("ticketId")
    @Expose
    public String ticketId;
    @SerializedName("assignor")
    @Expose
    public String assignor;
    @SerializedName("ticketStatus")
    @Expose
    public String ticketStatus;
    @SerializedName("requestType")
    @Expose
    public String requestType;
    /**
     * Dates are plain strings with no enforced format, and fromDate is not checked against toDate,
     * so the caller must supply values the server accepts.
     */
    @SerializedName("fromDate")
    @Expose
    public String fromDate;
    @SerializedName("toDate")
    @Expose
    public String toDate;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getAssignor() {
        return assignor;
    }

    public void setAssignor(String assignor) {
        this.assignor = assignor;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
