/*
 * Gson request body for commenting on a ticket; values go in through the setters and are
 * serialized under the @SerializedName keys.
 */
package com.gardera.atp.ticketing.Tmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on a ticket; ticketStatus true closes it, isHighAuthority carries the approve/notify
 * check box.
 */
public class UpdateTicketRequestBody {

    @SerializedName("ticketId")
    @Expose
    private String ticketId;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * The Java field is highAuthority but the JSON key is "isHighAuthority". When setHighAuthority
     * is never called, false is sent.
     */
    @SerializedName("isHighAuthority")
    @Expose
    private boolean highAuthority;
    /**
     * Defaults to false, so a comment leaves the ticket open unless setTicketStatus(true) is
     * called.
     */
    @SerializedName("ticketStatus")
    @Expose
    private boolean ticketStatus;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setHighAuthority(boolean highAuthority) {
        this.highAuthority = highAuthority;
    }

    public void setTicketStatus(boolean ticketStatus) {
        this.ticketStatus = ticketStatus;
    }
}
