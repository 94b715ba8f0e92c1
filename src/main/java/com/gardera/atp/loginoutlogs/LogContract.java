/*
 * Pairs the log screen's view callbacks with its presenter requests: logs are fetched for a
 * request body and operator details for a machine code, and each result or error goes back to the
 * view.
 */
package com.gardera.atp.loginoutlogs;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.DCRBody;
import com.gardera.atp.common.model.LogInLogOutResponse;
import com.gardera.atp.monthlydcr.OperatorDetailResponse;

public interface LogContract {
    interface View extends BaseView<LogInLogOutResponse> {
        void onOperatorDetailresponse(OperatorDetailResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void loginLogout(DCRBody body);
        void getOperatorDetails(String machinecode);
    }
}
