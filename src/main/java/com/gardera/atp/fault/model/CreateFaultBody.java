/*
 * A write-only request body for creating a fault. Each setter fills one field, which Gson writes
 * under an upper-case ATP_FAULT_ key.
 */
package com.gardera.atp.fault.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateFaultBody {

    @SerializedName("ATP_FAULT_TYPE")
    @Expose
            private String faultType;

    @SerializedName("ATP_FAULT_DESC")
    @Expose
            private String faultDescription;

    @SerializedName("ATP_FAULT_REFNO")
    @Expose
            private String faultRefNo;

    /**
     * The numeric type id goes under ATP_FAULT_FAULT_TYPE, apart from the text faultType under
     * ATP_FAULT_TYPE. Int fields whose setters are never called are sent as 0, while unset Strings
     * are left out by Gson's default settings.
     */
    @SerializedName("ATP_FAULT_FAULT_TYPE")
    @Expose
            private int faultTypeId;

    @SerializedName("ATP_FAULT_RESP_PERSON")
    @Expose
            private int faultResPersonId;

    /**
     * The location is sent as a String, unlike the two numeric ids above.
     */
    @SerializedName("ATP_FAULT_LOCATION")
    @Expose
            private String faultLocation;

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public void setFaultRefNo(String faultRefNo) {
        this.faultRefNo = faultRefNo;
    }

    public void setFaultTypeId(int faultTypeId) {
        this.faultTypeId = faultTypeId;
    }

    public void setFaultResPersonId(int faultResPersonId) {
        this.faultResPersonId = faultResPersonId;
    }

    public void setFaultLocation(String faultLocation) {
        this.faultLocation = faultLocation;
    }
}
