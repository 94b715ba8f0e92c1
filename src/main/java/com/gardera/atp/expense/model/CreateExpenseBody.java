/*
 * Request payload for creating an expense, filled through setters and serialized by Gson under the
 * ATP_EX_ keys shown plus an expensefiles list of attachments. Amount and date are plain strings,
 * so the caller must produce whatever format the server expects.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateExpenseBody {

    @SerializedName("ATP_EX_EXPENSENAME")
    @Expose
    private String expenseName;
    @SerializedName("ATP_EX_CATEGORY")
    @Expose
    private String expenseCat;
    @SerializedName("ATP_EX_DESCRIPTION")
    @Expose
    private String expenseDesc;
    @SerializedName("ATP_EX_AMOUNT")
    @Expose
    private String expenseAmount;
    @SerializedName("ATP_EX_EXPENSEDATE")
    @Expose
    private String expenseDate;
    @SerializedName("expensefiles")
    @Expose
    private List<CreateExpenseFile> expensefiles = null;

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public void setExpenseDesc(String expenseDesc) {
        this.expenseDesc = expenseDesc;
    }

    public void setExpenseAmount(String expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    /**
     * Stores the caller's list reference, so changes made to that list afterwards show up when the
     * body is serialized.
     */
    public void setExpensefiles(List<CreateExpenseFile> expensefiles) {
        this.expensefiles = expensefiles;
    }
}
