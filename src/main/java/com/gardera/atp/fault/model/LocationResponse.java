/*
 * A response listing fault locations, each pairing a location name with a machine code, added to
 * the fields of InspectionStatusResponse.
 */
package com.gardera.atp.fault.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

import java.util.ArrayList;

public class LocationResponse extends InspectionStatusResponse {

    /**
     * Stays null if the JSON has no FaultLocations key.
     */
    @SerializedName("FaultLocations")
    @Expose
            private ArrayList<FaultLocation> faultLocations;

    public ArrayList<FaultLocation> getFaultLocations() {
        return faultLocations;
    }

    public class FaultLocation {
        /**
         * The JSON key is locatioName as written. Changing it to match the field name would leave
         * locationName unfilled.
         */
        @SerializedName("locatioName")
        @Expose
                private String locationName;
        @SerializedName("machineCode")
        @Expose
                private String machineCode;

        public String getMachineCode() {
            return machineCode;
        }

        public String getLocationName() {
            return locationName;
        }
    }
}
