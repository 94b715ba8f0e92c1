package com.gardera.atp.workreport;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.WorkCurrentStatus;
import com.gardera.atp.common.model.WorkRequest;
import com.gardera.atp.common.model.WorkResponse;
import com.gardera.atp.common.model.WorkStatusResponse;

/**
 * Pairs the work report presenter with the screens that show its results.
 */
public interface WorkReportContarct {

    interface View extends BaseView<Object> {

        void onMasterWorkReportDataResponse(WorkReportDataResponse response);

        void renderWorkCreate(WorkStatusResponse response);

        void renderWorkUpdate(WorkStatusResponse response);

        void renderWorkDetails(WorkResponse response);
    }

    interface Presenter extends BasePresenter<View> {

        void getWorkReport(WorkRequest request);

        void createWorkReport(Object request);

        void updateWorkReport(WorkCurrentStatus request);

        /**
         * date as yyyy-MM-dd and month as yyyy-MM; an empty string leaves that filter out. userId is
         * the e-mail of the user whose reports are wanted, empty for the caller's own.
         */
        void getMasterWorkReportData(String date, String month, boolean isMyWorkReport, String userId);
    }
}
