/*
 * Checks the typed credentials, sends them through LoginPresenter and, on a good reply, stores the
 * session with saveSession before registering this device through loginAuth. Only after the device
 * registration succeeds does onLoginAuthResponse subscribe to the role's messaging topic and
 * replace this screen with the dashboard. Any error hides the progress dialog, clears the stored
 * token and shows a toast, leaving the user on this screen to try again.
 */
package com.gardera.atp.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.dashboard.DashboardActivity;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Signs the user in: stores what the rest of the app reads from PreferenceUtil, registers this
 * device as the user's active login, subscribes to the role's topic and opens the dashboard.
 */
public class LoginActivity extends AbsBaseActivity implements LoginContract.View {

    private EditText etUserName;
    private EditText etPassword;
    private LoginPresenter mPresenter;
    /**
     * Created on the first onLoading and reused for later requests.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        Button btnLogin = findViewById(R.id.btn_login);
        mPresenter = new LoginPresenter(this);
        btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        // The user name is trimmed but the password is sent exactly as typed; for example a user
        // name of two spaces trims to empty and stops below with a field error, and no request is
        // sent.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (userName.isEmpty()) {
            etUserName.setError(getString(R.string.enter_user_name));
            return;
        }
        if (password.isEmpty()) {
            etPassword.setError(getString(R.string.enter_password));
            return;
        }
        LoginPresenter.LoginBody body = new LoginPresenter.LoginBody();
        body.setUserName(userName);
        body.setPassword(password);
        mPresenter.login(body);
    }

    @Override
    public void onLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading.....");
            // Not cancelable, so the user cannot dismiss it while a request runs; onComplete or
            // onShowError hides it.
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void onResponse(LoginPresenter.LoginResponse response) {
        // Stored before the device call because onLoginAuthResponse reads the role name back from
        // PreferenceUtil rather than from this reply.
        saveSession(this, response);

        LoginAuthBody body = new LoginAuthBody();
        body.setDeviceId(Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        body.setDeviceType("android");
        body.setModelType(Build.MODEL);
        // The device is registered under the user id from the reply, not the name typed in the
        // form.
        body.setUserName(response.getUserId());
        mPresenter.loginAuth(body);
    }

    /** Stores what the rest of the app reads from PreferenceUtil about the signed-in user. */
    public static void saveSession(Context context, LoginPresenter.LoginResponse response) {
        PreferenceUtil preferences = PreferenceUtil.getInstance(context);
        preferences.setToken(response.getToken());
        preferences.setUserId(response.getUserId());
        preferences.setRoleName(response.getRoleName());
        preferences.setRoleId(response.getRoleId());
        preferences.setAreaIds(response.getAreaIds());
        preferences.setAdmin(response.isAdmin());
        preferences.setXiphiasLogin(response.isXiphias());
        preferences.setOperatorLogged(response.isOperator());
    }

    @Override
    public void onLoginAuthResponse(InspectionStatusResponse response) {
        try {
            // The topic is a fixed prefix plus the role name with all whitespace removed, so a
            // role of " Area Manager " gives the suffix "AreaManager"; any exception here, a null
            // role name included, is caught so the dashboard still opens.
            FirebaseMessaging.getInstance().subscribeToTopic("XIPHIAS-SOF-" + PreferenceUtil.getInstance(this).getRoleName().trim().replaceAll("\\s", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }

    @Override
    public void onComplete() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onShowError(String errorMessage) {
        onComplete();
        // Clearing the token means a failed login or device registration does not keep the token
        // that saveSession may already have stored.
        PreferenceUtil.getInstance(this).setToken("");
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Empty because this screen calls only login and loginAuth.
     */
    @Override
    public void onLoginAuthValidationResponse(InspectionStatusResponse response) {
    }

    @Override
    public void tokenResponse(StatusResponse tokenResponse) {
    }

    @Override
    protected void onDestroy() {
        // Clearing the presenter's subscriptions first stops pending replies from calling back
        // into a destroyed activity.
        mPresenter.onUnSubscriber();
        super.onDestroy();
    }
}
