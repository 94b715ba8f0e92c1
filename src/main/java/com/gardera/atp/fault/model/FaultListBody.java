package com.gardera.atp.fault.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter for the fault list: a date range and whether only the user's own faults are wanted.
 */
public class FaultListBody {

    @SerializedName("fromdate")
    @Expose
    private String fromdate;
    @SerializedName("todate")
    @Expose
    private String todate;
    @SerializedName("ismyfault")
    @Expose
    private boolean ismyfault;

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public void setIsmyfault(boolean ismyfault) {
        this.ismyfault = ismyfault;
    }
}
