package com.gardera.atp.cashier.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter for the cash submission list: a date range and the machine code of the chosen location.
 */
public class CashListBody {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("searchparameter")
    @Expose
    private String searchparameter;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setSearchparameter(String searchparameter) {
        this.searchparameter = searchparameter;
    }
}
