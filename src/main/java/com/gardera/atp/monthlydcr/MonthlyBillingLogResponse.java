/*
 * Carries a monthly billing summary read from JSON: a message, a status flag, collection and
 * receipt totals, and a billing date. Fields are private behind getters and setters, and most JSON
 * keys are capitalized, so the annotations rather than the field names decide which key fills each
 * field.
 */
package com.gardera.atp.monthlydcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyBillingLogResponse {

    /**
     * These billing date accessors sit above the field declarations; that order has no effect on
     * Gson.
     */
    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    @SerializedName("Message")
    @Expose
    private String message;




    /**
     * Boxed Boolean, so a missing key leaves null rather than false.
     */
    @SerializedName("responsestatus")
    @Expose
    private Boolean responsestatus;
    /**
     * Totals are kept as the strings that were sent; nothing here parses them as numbers.
     */
    @SerializedName("TotalMonthlyCollection")
    @Expose
    private String totalMonthlyCollection;
    @SerializedName("TotalMonthlyRecipts")
    @Expose
    private String totalMonthlyRecipts;
    @SerializedName("BillingDate")
    @Expose
    private String billingDate;


    public String getTotalMonthlyCollection() {
        return totalMonthlyCollection;
    }

    public void setTotalMonthlyCollection(String totalMonthlyCollection) {
        this.totalMonthlyCollection = totalMonthlyCollection;
    }

    public String getTotalMonthlyRecipts() {
        return totalMonthlyRecipts;
    }

    public void setTotalMonthlyRecipts(String totalMonthlyRecipts) {
        this.totalMonthlyRecipts = totalMonthlyRecipts;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getResponsestatus() {
        return responsestatus;
    }

    public void setResponsestatus(Boolean responsestatus) {
        this.responsestatus = responsestatus;
    }
}
