package com.gardera.atp.newdcrreport;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.monthlydcr.OperatorDetailResponse;

import java.util.List;

/**
 * The DCR and MCR report screens: onResponse gets the summary rows (the first holds the total),
 * onDcrLogResponse the payment log of the same range.
 */
public interface SritDcrReportContract {

    interface View extends BaseView<List<SummaryResponse>> {
        void onDcrLogResponse(List<DcrLogResponse> response);

        void onOperatorDetailresponse(OperatorDetailResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void summary(String machineCode, String fromDate, String toDate);

        void dcrLog(String machineCode, String fromDate, String toDate);

        void getOperatorDetails(String machineCode);
    }
}
