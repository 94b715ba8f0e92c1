package com.gardera.atp.workreport;

import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Work report status of each employee for a day, or one user's reports for a day or month (then
 * each element also carries the report's date and text). The status fields come from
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

        @SerializedName("WorkReportDate")
        @Expose
        private String workReportDate;

        @SerializedName("WorkReportText")
        @Expose
        private String workReportText;

        public String getUserName() {
            return userName;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public boolean isWorkReportSent() {
            return workReportSent;
        }

        public String getWorkReportDate() {
            return workReportDate;
        }

        public String getWorkReportText() {
            return workReportText;
        }
    }
}
