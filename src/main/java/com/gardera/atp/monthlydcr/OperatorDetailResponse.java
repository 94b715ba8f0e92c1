/*
 * Gson fills each field from the JSON key named in its @SerializedName; a key missing from the
 * reply leaves the field at its Java default, false or null.
 */
package com.gardera.atp.monthlydcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The kiosk operator of one machine. A null operatorIdCardImage means no operator was found.
 */
public class OperatorDetailResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("machineCode")
    @Expose
    private String machineCode;
    @SerializedName("operatorIdCardImage")
    @Expose
    private String operatorIdCardImage;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;

    /**
     * Named getStatus, not isStatus; SritDcrReportPresenter checks it to choose between the view's
     * callback and onShowError.
     */
    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getOperatorIdCardImage() {
        return operatorIdCardImage;
    }

    public String getContactNumber() {
        return contactNumber;
    }
}
