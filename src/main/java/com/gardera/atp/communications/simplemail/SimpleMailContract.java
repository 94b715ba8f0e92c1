/*
 * Declares what the simple mail screen and its presenter exchange. The presenter takes a request
 * for names or a mail to send. The view receives names through onNamesResponse and send results
 * through BaseView.
 */
package com.gardera.atp.communications.simplemail;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.communications.model.NamesResponse;

public interface SimpleMailContract {
    interface View extends BaseView<StatusResponse> {
        void onNamesResponse(NamesResponse response);
    }
    interface Presenter extends BasePresenter<SimpleMailContract.View> {
        /**
         * option is the option position, or "2,level" under option 2; for example "3" or "2,1".
         */
        void names(String option);
        void sendMail(SimpleMailPresenter.MailBody body);
    }
}
