package com.gardera.atp.cashier.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Approval or rejection of one cash submission: status true approves, false rejects with a
 * comment.
 */
public class CashierCommentBody {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("status")
    @Expose
    private boolean status;

    public void setId(String id) {
        this.id = id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
