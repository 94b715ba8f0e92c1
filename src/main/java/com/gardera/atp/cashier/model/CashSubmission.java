/*
 * Gson model of a single cash submission as returned in the progress reply, with Pascal-case JSON
 * keys mapped onto camel-case fields. Gson fills each instance and callers read it through
 * getters. The activity uses only the submitted and approver-process flags, which decide the
 * colours of the progress dialog. Keys missing from the JSON leave the int fields at 0 and the
 * Boolean and String fields null.
 */
package com.gardera.atp.cashier.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashSubmission {

/**
 * Numeric here, while CashSubmissionList carries the same "Id" key as a String.
 */
@SerializedName(value = "Id")
@Expose
private int id;
@SerializedName(value = "CashierId")
@Expose
private int cashierId;
@SerializedName(value = "Machinecode")
@Expose
private String machinecode;
/**
 * Kept as the raw string from the server; this class does no date parsing.
 */
@SerializedName(value = "Submittedon")
@Expose
private String submittedon;
/**
 * Boolean wrapper: null means the key was absent. The activity unboxes it in an if, which throws
 * NullPointerException on null.
 */
@SerializedName(value = "CashSubmittedStatus")
@Expose
private Boolean cashSubmittedStatus;
@SerializedName(value = "CashierApproverProcess")
@Expose
private Boolean cashierApproverProcess;
@SerializedName(value = "NotifyStatus")
@Expose
private Boolean notifyStatus;
/**
 * A free-form status string, separate from the Boolean cashierApproverProcess flag above.
 */
@SerializedName(value = "CashierApproverStatus")
@Expose
private String cashierApproverStatus;
    @SerializedName(value = "Location")
    @Expose
    private String location;
    @SerializedName(value = "Amount")
    @Expose
    private int amount;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getCashierId() {
        return this.cashierId;
    }

    public void setCashierId(int cashierId) {
        this.cashierId = cashierId;
    }


    public String getMachinecode() {
        return this.machinecode;
    }

    public void setMachinecode(String machinecode) {
        this.machinecode = machinecode;
    }


    public String getSubmittedon() {
        return this.submittedon;
    }

    public void setSubmittedon(String submittedon) {
        this.submittedon = submittedon;
    }


    public Boolean getCashSubmittedStatus() {
        return this.cashSubmittedStatus;
    }

    public void setCashSubmittedStatus(Boolean cashSubmittedStatus) {
        this.cashSubmittedStatus = cashSubmittedStatus;
    }


    public Boolean getCashierApproverProcess() {
        return this.cashierApproverProcess;
    }

    public void setCashierApproverProcess(Boolean cashierApproverProcess) {
        this.cashierApproverProcess = cashierApproverProcess;
    }


    public Boolean getNotifyStatus() {
        return this.notifyStatus;
    }

    public void setNotifyStatus(Boolean notifyStatus) {
        this.notifyStatus = notifyStatus;
    }


    public String getCashierApproverStatus() {
        return this.cashierApproverStatus;
    }

    public void setCashierApproverStatus(String cashierApproverStatus) {
        this.cashierApproverStatus = cashierApproverStatus;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getAmount() {
        return this.amount;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }
}
