package com.gardera.atp.login;

import android.content.Context;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.common.model.TokenRequest;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

public interface LoginContract {
    /**
     * onResponse receives the login reply. Token sends report only through tokenResponse, never
     * through onShowError, which the dashboard treats as an expired session.
     */
    interface View extends BaseView<LoginPresenter.LoginResponse> {
        void onLoginAuthValidationResponse(InspectionStatusResponse response);

        void onLoginAuthResponse(InspectionStatusResponse response);

        void tokenResponse(StatusResponse tokenResponse);
    }

    interface Presenter extends BasePresenter<View> {
        void login(LoginPresenter.LoginBody body);

        void loginAuth(LoginAuthBody body);

        void loginAuthValidation(LoginAuthBody body);

        void sendFirebaseToken(TokenRequest request);

        void sendFcmToken(Context context);
    }
}
