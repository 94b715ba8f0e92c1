package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationListResponse extends StatusResponse {

    /**
     * The field is named areas but reads the "statusdetails" key and holds StatusDetail items, not
     * Area.
     */
    @Expose
    @SerializedName("statusdetails")
    public List<StatusDetail> areas = null;

    public class StatusDetail {

        @Expose
        @SerializedName("location")
        public String location;
        @Expose
        @SerializedName("machine_code")
        public String machineCode;
        /**
         * Both flags default to false when their keys are missing.
         */
        @Expose
        @SerializedName("isInsideOffice")
        public boolean isInsideOffice;
        @Expose
        @SerializedName("active")
        public boolean active;

    }
}
