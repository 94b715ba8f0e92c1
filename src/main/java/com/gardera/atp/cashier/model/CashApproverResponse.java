/*
 * Gson reply model that adds submission rows, keyed "cashsubmissionList", to the message and
 * status inherited from CashStatusResponse.
 */
package com.gardera.atp.cashier.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CashApproverResponse extends CashStatusResponse {

    @SerializedName("cashsubmissionList")
    @Expose
    private ArrayList<CashSubmissionList> mCashSubmissionLists = null;

    public ArrayList<CashSubmissionList> getCashSubmissionLists() {
        return mCashSubmissionLists;
    }

    public void setCashSubmissionLists(ArrayList<CashSubmissionList> mCashSubmissionLists) {
        this.mCashSubmissionLists = mCashSubmissionLists;
    }

}
