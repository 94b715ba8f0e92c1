/*
 * A request body for approving or rejecting a fault, filled through setters and written by Gson
 * under the keys faultId, isApproved and approvedreason.
 */
package com.gardera.atp.fault.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveFaultBody {
    @SerializedName("faultId")
    @Expose
            private String faultId;

    @SerializedName("isApproved")
    @Expose
            private boolean isApproved;

    @SerializedName("approvedreason")
    @Expose
            private String approvedreason;

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    /**
     * Writes the isApproved field; a primitive boolean is always sent, as false when unset.
     */
    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setApprovedreason(String approvedreason) {
        this.approvedreason = approvedreason;
    }
}
