/*
 * Pairs the SMS screen's view callbacks with the presenter calls that feed them: names feeds
 * onNamesResponse, template feeds onTemplateResponse, and sendSms reports through the
 * StatusResponse callbacks from BaseView.
 */
package com.gardera.atp.communications.simplesms;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.communications.model.NamesResponse;

public interface SimpleSmsContract {
    interface View extends BaseView<StatusResponse> {
        void onNamesResponse(NamesResponse response);

        void onTemplateResponse(SimpleSmsPresenter.TemplateResponse templateResponse);
    }

    interface Presenter extends BasePresenter<View> {
        void names(String option);

        void sendSms(SimpleSmsPresenter.SmsBody body);

        void template();
    }
}
