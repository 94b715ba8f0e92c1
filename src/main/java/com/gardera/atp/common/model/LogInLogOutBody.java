/*
 * Request body of a date and three region filters. It is created empty and filled through setters,
 * and unset fields stay null. The fields are package-private, so code outside this package can
 * only set them through the setters. Unlike BillingLogBody it has no flag and no circle.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogInLogOutBody {
    @Expose
    @SerializedName("date")
    String date = null;
    @Expose
    @SerializedName("area")
    String area = null;
    @Expose
    @SerializedName("division")
    String division = null;
    @Expose
    @SerializedName("sub_division")
    String subDivision = null;

    public LogInLogOutBody() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setSubDivision(String subDivision) {
        this.subDivision = subDivision;
    }
}
