/*
 * Status response whose "details" list gives one login record per entry; all values are strings,
 * kept as received.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogInLogOutResponse extends StatusResponse {
    @Expose
    @SerializedName("details")
    public List<Detail> details = null;

    /**
     * Login and logout times are strings with no parsed form, so ordering or comparing them means
     * parsing first.
     */
    public class Detail {

        @Expose
        @SerializedName("user_name")
        public String userName;
        @Expose
        @SerializedName("location")
        public String location;
        @Expose
        @SerializedName("login_time")
        public String loginTime;
        @Expose
        @SerializedName("login_date")
        public String loginDate;
        /**
         * The key "loginout_time" maps to loginoutTime, spelled exactly as it is.
         */
        @Expose
        @SerializedName("loginout_time")
        public String loginoutTime;
        @Expose
        @SerializedName("machine_code")
        public String machineCode;

    }

}
