/*
 * Gson model of one row in the approver list, mapped from the "cashsubmissionList" array of
 * CashApproverResponse and shown by CashierAdminAdapter. Apart from four Boolean flags, every
 * value is a String, id and amount included, so the adapter can set text without conversion. The
 * id is parsed to an int only when progress is requested. The fields are public and also have
 * getters, and the adapter reads them through the getters.
 */
package com.gardera.atp.cashier.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashSubmissionList {
    @Expose
    @SerializedName(value = "Id")
    public String id;
    @Expose
    @SerializedName(value = "Location")
    public String location;
    @Expose
    @SerializedName(value = "OperatorName")
    public String operatorName;
    /**
     * Its JSON key starts lower-case, unlike the keys around it; Gson matches keys exactly, so the
     * server's spelling must be kept.
     */
    @Expose
    @SerializedName(value = "cashSubmittedStatus")
    public String cashSubmittedStatus;
    @Expose
    @SerializedName(value = "SubmittedDate")
    public String submittedDate;
    @Expose
    @SerializedName(value = "CashierApprovedStatus")
    public String cashierApprovedStatus;
    @Expose
    @SerializedName(value = "Cashier")
    public Boolean cashier;
    @Expose
    @SerializedName(value = "CashierName")
    public String cashierName;
    @Expose
    @SerializedName(value = "isCashierApproved")
    public Boolean isCashierApproved;
    @Expose
    @SerializedName(value = "isCashier")
    public Boolean isCashier;
    @Expose
    @SerializedName(value = "Operator")
    public Boolean operator;
    @Expose
    @SerializedName(value = "Amount")
    public String amount;

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Boolean getCashierApproved() {
        return this.isCashierApproved;
    }

    public void setCashierApproved(Boolean cashierApproved) {
        this.isCashierApproved = cashierApproved;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getCashierApprovedStatus() {
        return this.cashierApprovedStatus;
    }

    public void setCashierApprovedStatus(String cashierApprovedStatus) {
        this.cashierApprovedStatus = cashierApprovedStatus;
    }

    public Boolean getOperator() {
        return this.operator;
    }

    public void setOperator(Boolean operator) {
        this.operator = operator;
    }

    public Boolean getCashier() {
        return this.cashier;
    }

    public void setCashier(Boolean cashier) {
        this.cashier = cashier;
    }

    public String getCashierName() {
        return this.cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getSubmittedDate() {
        return this.submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getCashSubmittedStatus() {
        return this.cashSubmittedStatus;
    }

    public void setCashSubmittedStatus(String cashSubmittedStatus) {
        this.cashSubmittedStatus = cashSubmittedStatus;
    }
}
