/*
 * Parsed Xpay report reply with collection and receipt totals, a billing date, a message and a
 * status flag. Gson fills the fields by their serialized names, and callers read them back through
 * getters.
 */
package com.gardera.atp.xpaydashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XpayReportResponse {


    @SerializedName("TotalCollection")
    @Expose
    private String totalCollection;
    @SerializedName("TotalRecipts")
    @Expose
    private String totalRecipts;

    public String getTotalCollection() {
        return totalCollection;
    }

    public String getTotalRecipts() {
        return totalRecipts;
    }

    @SerializedName("BillingDate")
    @Expose
    private String billingDate;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Stays false when the reply omits responsestatus.
     */
    @SerializedName("responsestatus")
    @Expose
    private boolean responsestatus;

    public String getBillingDate() {
        return billingDate;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResponsestatus() {
        return responsestatus;
    }
}
