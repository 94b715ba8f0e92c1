/*
 * Gson reply model that carries one CashSubmission next to the inherited message and status; the
 * activity reads its two Boolean flags to build the progress dialog.
 */
package com.gardera.atp.cashier.model;

import com.google.gson.annotations.Expose;

public class CashProgressResponse extends CashStatusResponse{
    public CashSubmission getCashSubmission() {
        return this.cashSubmission;
    }

    public void setCashSubmission(CashSubmission cashSubmission) {
        this.cashSubmission = cashSubmission;
    }

    @Expose
    private CashSubmission cashSubmission;
}
