/*
 * Pairs a presenter that requests operator details for a machine code with a view that receives
 * summary lists and the operator-detail response.
 */
package com.gardera.atp.monthlydcr;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.newdcrreport.SummaryResponse;

import java.util.List;

public interface MonthlyDcrContract {

    interface Presenter extends BasePresenter<View> {

    void getOperatorDetails(String machine_code);
}

    interface View extends BaseView<List<SummaryResponse>> {
        void onOperatorDetailresponse(OperatorDetailResponse response);
    }
}
