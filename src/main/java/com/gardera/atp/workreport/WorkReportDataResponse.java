package com.gardera.atp.workreport;

import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Work report status of each employee for a day. The status fields come from
 * InspectionStatusResponse.
 */
public class WorkReportDataResponse extends InspectionStatusResponse {

    @SerializedName("ATPEmployeeWorkReportMainActivities")
    @Expose
    private List<ATPEmployeeWorkReportMainActivity> aTPEmployeeWorkReportMainActivities = null;

    public List<ATPEmployeeWorkReportMainActivity> getaTPEmployeeWorkReportMainActivities() {
        return aTPEmployeeWorkReportMainActivities;
    }

    public static class ATPEmployeeWorkReportMainActivity {

        @SerializedName("UserName")
        @Expose
        private String userName;

        @SerializedName("UserEmail")
        @Expose
        private String userEmail;

        @SerializedName("IsWorkReportSent")
        @Expose
        private boolean workReportSent;

        public String getUserName() {
            return userName;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public boolean isWorkReportSent() {
            return workReportSent;
        }
    }
}
