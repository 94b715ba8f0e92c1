/*
 * Request body that bundles lists of current and future work reports with one coordinate pair.
 * Gson writes each list element using that element's own annotated keys. A list left null is
 * omitted under default Gson settings.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkStatusRequest {
    /**
     * The getters and setters pass the list references through without copying them.
     */
    public List<WorkCurrentStatus> getWorkstatuscurrentdatas() {
        return workstatuscurrentdatas;
    }

    public void setWorkstatuscurrentdatas(List<WorkCurrentStatus> workstatuscurrentdatas) {
        this.workstatuscurrentdatas = workstatuscurrentdatas;
    }

    public List<WorkFutureStatus> getWorkstatusfuturedatas() {
        return workstatusfuturedatas;
    }

    public void setWorkstatusfuturedatas(List<WorkFutureStatus> workstatusfuturedatas) {
        this.workstatusfuturedatas = workstatusfuturedatas;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogitude() {
        return logitude;
    }

    public void setLogitude(String logitude) {
        this.logitude = logitude;
    }

    /**
     * The list keys are all lower case with no separators, matching the field names exactly.
     */
    @Expose
    @SerializedName("workstatuscurrentdatas")
    public List<WorkCurrentStatus> workstatuscurrentdatas;
    @Expose
    @SerializedName("workstatusfuturedatas")
    public List<WorkFutureStatus> workstatusfuturedatas;
    @Expose
    @SerializedName("latitude")
    public String latitude;
    /**
     * "logitude" keeps the same spelling as in the nested status models.
     */
    @Expose
    @SerializedName("logitude")
    public String logitude;
}
