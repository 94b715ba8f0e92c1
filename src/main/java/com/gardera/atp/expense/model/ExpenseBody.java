/*
 * Filter payload for querying expenses by user id, status id, category id and a from/to date
 * range, plus an ismyexpenses flag, all set through setters and serialized by Gson. Ids and dates
 * are strings passed through unchanged, and any filter left unset stays null.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseBody {

    @SerializedName("expensesUserId")
    @Expose
    private String expensesUserId;
    @SerializedName("expensesStatusId")
    @Expose
    private String expensesStatusId;
    @SerializedName("categoryid")
    @Expose
    private String categoryid;
    @SerializedName("fromdate")
    @Expose
    private String fromdate;
    @SerializedName("todate")
    @Expose
    private String todate;
    /**
     * A primitive boolean, so it always has a value and is false when setIsmyexpenses is never
     * called, unlike the string filters, which stay null.
     */
    @SerializedName("ismyexpenses")
    @Expose
    private boolean ismyexpenses;

    public void setExpensesUserId(String expensesUserId) {
        this.expensesUserId = expensesUserId;
    }

    public void setExpensesStatusId(String expensesStatusId) {
        this.expensesStatusId = expensesStatusId;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public void setIsmyexpenses(boolean ismyexpenses) {
        this.ismyexpenses = ismyexpenses;
    }


}
