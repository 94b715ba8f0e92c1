/*
 * Expense category entry read by Gson, pairing a numeric ATP_EXP_ID with its ATP_EXP_NAME; it has
 * getters only.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Expensesmaster {

    @SerializedName("ATP_EXP_ID")
    @Expose
    private int expId;
    @SerializedName("ATP_EXP_NAME")
    @Expose
    private String expName;

    public int getExpId() {
        return expId;
    }

    public String getExpName() {
        return expName;
    }


}
