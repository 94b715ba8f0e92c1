package com.gardera.atp.login;

import android.content.Context;
import android.util.Log;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.common.model.TokenRequest;
import com.gardera.atp.utils.NetworkError;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login, device registration and validation, and the Firebase token sends. Login and the device
 * calls show loading, send a positive result to their View callback and a negative one or a
 * failure to onShowError. The token sends run silently and report only to tokenResponse.
 */
public class LoginPresenter extends CommonPresenter implements LoginContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View view) {
        mView = view;
    }

    @Override
    public void onSubscriber() {

    }

    @Override
    public void onUnSubscriber() {
        mDisposable.clear();
    }

    @Override
    public void login(LoginBody body) {
        mDisposable.add(mServices.login(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.isStatus()) {
                        mView.onResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()), () -> mView.onComplete()));
    }

    @Override
    public void loginAuth(LoginAuthBody body) {
        mDisposable.add(mServices.loginAuthentication(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.getResponsestatus()) {
                        mView.onLoginAuthResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()), () -> mView.onComplete()));
    }

    /**
     * A false responsestatus means the session or device is no longer the user's active login;
     * it reaches onShowError like any failure.
     */
    @Override
    public void loginAuthValidation(LoginAuthBody body) {
        mDisposable.add(mServices.loginAuthenticationValidation(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.getResponsestatus()) {
                        mView.onLoginAuthValidationResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()), () -> mView.onComplete()));
    }

    /**
     * Stores the device's Firebase token (toid) for the session's user. A failure reaches
     * tokenResponse as a StatusResponse with status false.
     */
    @Override
    public void sendFirebaseToken(TokenRequest request) {
        mDisposable.add(mServices.sendFirebaseToken(request)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .subscribe(response -> mView.tokenResponse(response), e -> {
                    Log.d(TAG, "sendFirebaseToken: " + new NetworkError(e).getAppErrorMessage());
                    mView.tokenResponse(new StatusResponse());
                }));
    }

    /**
     * Sends the stored user id and Firebase token to the FCM token store. A failure reaches
     * tokenResponse as a StatusResponse with status false.
     */
    @Override
    public void sendFcmToken(Context context) {
        TokenRequest request = new TokenRequest();
        request.setUserId(PreferenceUtil.getInstance(context).getUserId());
        request.setFcmToken(PreferenceUtil.getInstance(context).getFirebaseToken());
        mDisposable.add(mServices.sendFCMtoServer(request)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .subscribe(response -> mView.tokenResponse(response), e -> {
                    Log.d(TAG, "sendFcmToken: " + new NetworkError(e).getAppErrorMessage());
                    mView.tokenResponse(new StatusResponse());
                }));
    }

    /**
     * Body of Login/ATP_Login.
     */
    public static class LoginBody {

        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("password")
        @Expose
        private String password;

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * Reply of Login/ATP_Login: status and message from StatusResponse, and on success the
     * session token and what the app stores about the user.
     */
    public static class LoginResponse extends StatusResponse {

        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("role_name")
        @Expose
        private String roleName;
        @SerializedName("role_id")
        @Expose
        private String roleId;
        /**
         * Comma-separated area ids; "" for all areas.
         */
        @SerializedName("area_ids")
        @Expose
        private String areaIds;
        @SerializedName("is_admin")
        @Expose
        private boolean admin;
        @SerializedName("is_xiphias")
        @Expose
        private boolean xiphias;
        @SerializedName("is_operator")
        @Expose
        private boolean operator;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getAreaIds() {
            return areaIds;
        }

        public boolean isAdmin() {
            return admin;
        }

        public boolean isXiphias() {
            return xiphias;
        }

        public boolean isOperator() {
            return operator;
        }
    }
}
