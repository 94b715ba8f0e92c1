/*
 * A response carrying a list of fault records under the faultFindRecords key, added to the fields
 * of InspectionStatusResponse. The list stays null when the key is absent.
 */
package com.gardera.atp.fault.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

import java.util.List;

public class FaultListResponse extends InspectionStatusResponse {

    @SerializedName("faultFindRecords")
    @Expose
            private List<FaultFindRecord> faultFindRecords = null;

    /**
     * Returns the list held by the response, not a copy, and it may be null.
     */
    public List<FaultFindRecord> getFaultFindRecords() {
        return faultFindRecords;
    }
}
