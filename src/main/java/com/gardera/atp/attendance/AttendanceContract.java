/*
 * Declares the two sides of the attendance screen: the presenter fetches a day's attendance,
 * either the user's own or everyone's, and can approve or create an entry, while the view receives
 * the list through BaseView plus separate callbacks for the approve and create results.
 */
package com.gardera.atp.attendance;

import com.gardera.atp.attendance.model.ApproveAttendanceBody;
import com.gardera.atp.attendance.model.AttendanceResponse;
import com.gardera.atp.attendance.model.CreateAttendanceBody;
import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

public interface AttendanceContract {

    interface Presenter extends BasePresenter<View> {
        void getAttendance(String date, boolean isMyAttendance);

        void approveAttendance(ApproveAttendanceBody body);

        void createAttendance(CreateAttendanceBody body);
    }

    interface View extends BaseView<AttendanceResponse> {

        void onApproveAttendanceResponse(InspectionStatusResponse response);

        void onCreateAttendanceResponse(InspectionStatusResponse response);

    }
}
