/*
 * Status response whose "details" key holds one Detail per entry; the list is null when the key is
 * missing.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCRResponse extends StatusResponse {

  @Expose
  @SerializedName("details")
  public List<Detail> details = null;

  /**
   * Every value in Detail is a String, including bill counts and amounts, so they arrive as text
   * and need parsing before any arithmetic.
   */
  public class Detail {

    @Expose
    @SerializedName("user_name")
    public String userName;
    @Expose
    @SerializedName("location")
    public String location;
    @Expose
    @SerializedName("date")
    public String date;
    /**
     * Unlike the other keys, "Loc_code" starts with a capital letter, and Gson matches keys
     * case-sensitively.
     */
    @Expose
    @SerializedName("Loc_code")
    public String locCode;
    @Expose
    @SerializedName("machine_no")
    public String machineNo;
    @Expose
    @SerializedName("user_operator")
    public String userOperator;
    /**
     * total_bills and total_collections are kept as strings alongside the cash, cheque and draft
     * parts.
     */
    @Expose
    @SerializedName("total_bills")
    public String totalBills;
    @Expose
    @SerializedName("total_collections")
    public String totalCollections;
    @Expose
    @SerializedName("cash")
    public String cash;
    @Expose
    @SerializedName("cheque")
    public String cheque;
    @Expose
    @SerializedName("draft")
    public String draft;
  }
}
