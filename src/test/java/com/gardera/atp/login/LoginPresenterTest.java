package com.gardera.atp.login;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.utils.PreferenceUtil;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginPresenterTest extends AppTestCase {

    @Test
    public void seededUserLogsInAndGetsRoleAndToken() {
        LoginPresenter.LoginResponse response = login("admin", "pass123");
        assertEquals("Admin", response.getRoleName());
        assertTrue(response.isXiphias());
        assertFalse(response.getToken().isEmpty());
        assertEquals(response.getToken(), PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerMessage() {
        final String[] error = new String[1];
        LoginPresenter presenter = new LoginPresenter(new ViewAdapter() {
            @Override
            public void onShowError(String message) {
                error[0] = message;
            }
        });
        LoginPresenter.LoginBody body = new LoginPresenter.LoginBody();
        body.setUserName("admin");
        body.setPassword("wrong");
        presenter.login(body);
        waitFor(() -> error[0] != null);
        assertEquals("Invalid user name or password", error[0]);
        assertNull(login("admin", "wrong"));
    }

    @Test
    public void validationRefusesADeviceThatIsNotTheRegisteredOne() {
        login("vo1");
        final Boolean[] valid = new Boolean[1];
        LoginPresenter presenter = new LoginPresenter(new ViewAdapter() {
            @Override
            public void onLoginAuthResponse(com.gardera.atp.inspection.model.InspectionStatusResponse r) {
                valid[0] = true;
            }

            @Override
            public void onLoginAuthValidationResponse(com.gardera.atp.inspection.model.InspectionStatusResponse r) {
                valid[0] = true;
            }

            @Override
            public void onShowError(String message) {
                valid[0] = false;
            }
        });
        LoginAuthBody body = new LoginAuthBody();
        body.setDeviceId("device-a");
        body.setUserName("vo1");
        presenter.loginAuth(body);
        waitFor(() -> valid[0] != null);
        valid[0] = null;
        presenter.loginAuthValidation(body);
        waitFor(() -> valid[0] != null);
        assertTrue(valid[0]);
        valid[0] = null;
        body.setDeviceId("device-b");
        presenter.loginAuthValidation(body);
        waitFor(() -> valid[0] != null);
        assertFalse(valid[0]);
    }
}
