/*
 * Gson model for one collection-log record returned by the service. @SerializedName maps each
 * underscore-prefixed JSON key to a field whose name may differ from the key. @Expose only has an
 * effect when Gson is built to skip fields that lack it.
 */
package com.gardera.atp.newdcrreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DcrLogResponse {

    @SerializedName("_id")
    @Expose
    public String slno;

    /**
     * An int field, so Gson fails on a non-numeric JSON value here, while a missing key leaves it
     * at 0.
     */
    @SerializedName("_status")
    @Expose
    public int status;

    @SerializedName("_flag")
    @Expose
    public int flag;

    @SerializedName("_consno")
    @Expose
    public String consumerno;

    @SerializedName("_kno")
    @Expose
    public String kNo;

    /**
     * Holds the JSON "_billno" value despite the field name.
     */
    @SerializedName("_billno")
    @Expose
    public String bookno;

    @SerializedName("_consumerid")
    @Expose
    public int consumerid;


    @SerializedName("_receiptno")
    @Expose
    public String receiptno;

    /**
     * Amounts arrive as strings and are not parsed here; "_netdemand" fills billamount.
     */
    @SerializedName("_netdemand")
    @Expose
    public String billamount;

    @SerializedName("_payamt")
    @Expose
    public String paidamount;

    @SerializedName("_chkno")
    @Expose
    public String chqddno;

    @SerializedName("_paydate")
    @Expose
    public String paydate;

    @SerializedName("_paytime")
    @Expose
    public String paytime;

    @SerializedName("_mode")
    @Expose
    public String mode;

    @SerializedName("_paymode")
    @Expose
    public String paymentmod;

    @SerializedName("_circle")
    @Expose
    public String circlecode;

    @SerializedName("_div")
    @Expose
    public String divisionco;

    @SerializedName("_sdiv")
    @Expose
    public String subdivcode;

    @SerializedName("_area")
    @Expose
    public String areacode;

    @SerializedName("_machineno")
    @Expose
    public String machinecod;

    /**
     * Unlike the others, this key has no underscore prefix.
     */
    @SerializedName("msg")
    @Expose
    public String message;
}
