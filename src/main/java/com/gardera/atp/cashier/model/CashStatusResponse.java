/*
 * Base Gson reply model holding the server's message and success flag, which CashApproverResponse
 * and CashProgressResponse extend.
 */
package com.gardera.atp.cashier.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashStatusResponse {

    @SerializedName(value = "Message")
    @Expose
    private String message;

    @SerializedName(value = "responsestatus")
    @Expose
    private Boolean responsestatus;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getResponsestatus() { return this.responsestatus;
    }

    public void setResponsestatus(Boolean responsestatus) {
        this.responsestatus = responsestatus;
    }

}
