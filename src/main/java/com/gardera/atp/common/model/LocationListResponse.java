/*
 * Status response holding a list of StatusDetail rows, each with a location, a machine code and
 * two flags.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationListResponse extends StatusResponse {

    /**
     * Read from the "statusdetails" key.
     */
    @Expose
    @SerializedName("statusdetails")
    public List<StatusDetail> locations = null;

    /**
     * The two booleans keep their default of false when their keys are absent, so a missing value
     * reads as not inside the office and not active.
     */
    public class StatusDetail {

        @Expose
        @SerializedName("location")
        public String location;
        @Expose
        @SerializedName("machine_code")
        public String machineCode;
        /**
         * The key "isInsideOffice" is camel case, unlike the snake case keys next to it.
         */
        @Expose
        @SerializedName("isInsideOffice")
        public boolean isInsideOffice;
        @Expose
        @SerializedName("active")
        public boolean active;

    }
}
