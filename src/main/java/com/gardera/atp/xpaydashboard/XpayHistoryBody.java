/*
 * Request body for an Xpay history query. It is filled through setters and turned into JSON by
 * Gson under the serialized names shown. It has no getters because Gson reads the fields directly.
 * pagenmbr is sent as 0 if it is never set.
 */
package com.gardera.atp.xpaydashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XpayHistoryBody {

    @SerializedName("dcrdate")
    @Expose
    private String dcrdate;

    @SerializedName("agentid")
    @Expose
    private String agentid;

    @SerializedName("reportType")
    @Expose
    private String reportType;

    @SerializedName("pagenmbr")
    @Expose
    private int pagenmbr;


    public void setDcrdate(String dcrdate) {
        this.dcrdate = dcrdate;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setPagenmbr(int pagenmbr) {
        this.pagenmbr = pagenmbr;
    }
}
