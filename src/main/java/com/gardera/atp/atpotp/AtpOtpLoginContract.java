/*
 * Pairs the log screen's view, which receives LogInLogOutResponse results, with a presenter that
 * loads the log for a given DCRBody.
 */
package com.gardera.atp.atpotp;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.DCRBody;
import com.gardera.atp.common.model.LogInLogOutResponse;

interface AtpOtpLoginContract {

    interface View extends BaseView<LogInLogOutResponse> {
    }

    interface Presenter extends BasePresenter<AtpOtpLoginContract.View> {
        void atpOtpLogin(DCRBody body);
    }
}
