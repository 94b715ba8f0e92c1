/*
 * Gson-mapped reply of the zero-billing log endpoint: it keeps the base status fields inherited
 * from InspectionStatusResponse and adds a list of entries, each pairing a machine code with a
 * location string.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

import java.util.List;

public class ZeroBillingResponse extends InspectionStatusResponse {
    /**
     * Stays null when the reply has no zeroBillingLogs key, so callers must check it before
     * iterating.
     */
    @SerializedName("zeroBillingLogs")
    @Expose
    private List<ZeroBillingLog> zeroBillingLogs = null;

    public List<ZeroBillingLog> getZeroBillingLogs() {
        return zeroBillingLogs;
    }

    public class ZeroBillingLog {
        @SerializedName("machineCode")
        @Expose
        private String machineCode;
        @SerializedName("location")
        @Expose
        private String location;

        public String getLocation() {
            return location;
        }

        public String getMachineCode() {
            return machineCode;
        }
    }
}
