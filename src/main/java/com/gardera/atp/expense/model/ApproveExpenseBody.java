/*
 * Request payload for approving or disapproving one expense. Callers fill it through setters, and
 * Gson writes the fields as JSON under the serialized names shown, such as approvedreason and
 * isdisapporved. There are no getters, so only serialization reads the values.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveExpenseBody {
    @SerializedName("expensesId")
    @Expose
    private String expensesId;
    /**
     * isApproved and isdisapporved are separate booleans that default to false, and nothing here
     * ties them together, so the caller must set them consistently.
     */
    @SerializedName("isApproved")
    @Expose
    private boolean isApproved;
    @SerializedName("approvedreason")
    @Expose
    private String approvedReason;
    /**
     * The approved amount is sent as a string exactly as given, so no numeric parsing or
     * formatting happens here.
     */
    @SerializedName("approvedAmt")
    @Expose
    private String approvedAmt;
    @SerializedName("isdisapporved")
    @Expose
    private boolean isdisapporved;

    public void setExpensesId(String expensesId) {
        this.expensesId = expensesId;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setApprovedReason(String approvedReason) {
        this.approvedReason = approvedReason;
    }

    public void setApprovedAmt(String approvedAmt) {
        this.approvedAmt = approvedAmt;
    }

    public void setIsdisapporved(boolean isdisapporved) {
        this.isdisapporved = isdisapporved;
    }
}
