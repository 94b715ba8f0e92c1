/*
 * Request body with a flag, a user name and a date. Values can be set through the setters after
 * the empty constructor, or directly because the fields are public.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DCRBody {
    /**
     * is_xiphias is always written and stays false until it is set.
     */
    @Expose
    @SerializedName("is_xiphias")
    public boolean isXiphias;
    @Expose
    @SerializedName("user_name")
    public String userName;
    @Expose
    @SerializedName("date")
    public String date;

    public DCRBody() {
    }

    public boolean isXiphias() {
        return isXiphias;
    }

    public void setXiphias(boolean xiphias) {
        isXiphias = xiphias;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
