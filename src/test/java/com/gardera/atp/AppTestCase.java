package com.gardera.atp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.login.LoginActivity;
import com.gardera.atp.login.LoginContract;
import com.gardera.atp.login.LoginPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a stub server with fresh seed data per test, the app pointed at it through
 * atp.server, and a login through the server as LoginActivity stores it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("atp.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Library singletons outlive one test's application: ButterKnife's click guard, FileProvider's
     * roots (each test has its own data directory) and LocalBroadcastManager's instance.
     */
    @Before
    public void resetLibrarySingletons() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the activity and destroys it while the server holds back every reply (its handlers wait
     * for the server's lock), then lets the replies arrive and runs the main looper.
     */
    public static <T extends Activity> T openAndLeaveBeforeTheReplies(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller;
        synchronized (server) {
            controller = Robolectric.buildActivity(type, intent).setup();
            controller.pause().stop().destroy();
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Logs in through LoginPresenter against the stub server and stores the reply with LoginActivity's own code. */
    public static LoginPresenter.LoginResponse login(String user, String password) {
        final LoginPresenter.LoginResponse[] reply = new LoginPresenter.LoginResponse[1];
        final String[] error = new String[1];
        LoginPresenter presenter = new LoginPresenter(new ViewAdapter() {
            @Override
            public void onResponse(LoginPresenter.LoginResponse response) {
                reply[0] = response;
            }

            @Override
            public void onShowError(String message) {
                error[0] = message;
            }
        });
        LoginPresenter.LoginBody body = new LoginPresenter.LoginBody();
        body.setUserName(user);
        body.setPassword(password);
        presenter.login(body);
        waitFor(() -> reply[0] != null || error[0] != null);
        if (reply[0] != null) {
            LoginActivity.saveSession(RuntimeEnvironment.getApplication(), reply[0]);
        }
        return reply[0];
    }

    public static void login(String user) {
        assertTrue("login of " + user, login(user, "pass123") != null);
    }

    /** A LoginContract.View that ignores every callback; tests override what they watch. */
    public static class ViewAdapter implements LoginContract.View {
        @Override public void onLoading() { }
        @Override public void onResponse(LoginPresenter.LoginResponse response) { }
        @Override public void onComplete() { }
        @Override public void onShowError(String errorMessage) { }
        @Override public void onLoginAuthValidationResponse(InspectionStatusResponse response) { }
        @Override public void onLoginAuthResponse(InspectionStatusResponse response) { }
        @Override public void tokenResponse(StatusResponse tokenResponse) { }
    }
}
