/*
 * Drives the app's start-up screens under Robolectric against the `server` inherited from
 * AppTestCase. It covers splash routing, login checks, the session saved in PreferenceUtil, the
 * dashboard grid for each role, drawer and toolbar navigation, the session check on resume, logout
 * and the back-press exit. The helpers sign in through the real LoginActivity and build
 * DashboardActivity from the intent it started. They then wait until the server's user record
 * holds an fcm_token, so later checks run after the dashboard's start-up calls have reached the
 * server. Tests share the PreferenceUtil instance and the server's user records, and assert on
 * what sign-in, session checks and logout write there.
 */
package com.gardera.atp;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gardera.atp.dashboard.DashboardActivity;
import com.gardera.atp.login.LoginActivity;
import com.gardera.atp.selectarea.SelectAreaActivity;
import com.gardera.atp.ticketing.TicketsActivity;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.xpaydashboard.XpayDashboardActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start of the app: splash, login, the role dashboard, its drawer, session check and logout. */
public class StartJobsTest extends AppTestCase {

    /**
     * Reads the instance the activities get from the same application, so assertions see what the
     * screens stored.
     */
    private static PreferenceUtil preferences() {
        return PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Signs in through LoginActivity as a user would and returns the intent it starts. */
    private static Intent signIn(String user, String password) {
        // setup() runs create, start and resume, so the fields and button exist before text is
        // typed and the click is made.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((Button) login.findViewById(R.id.btn_login)).performClick();
        // A good login finishes the activity and a bad one shows a toast; waiting on either ends
        // the wait in both cases. If nothing was started, getNextStartedActivity returns null,
        // which the wrong-password test checks.
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Linear search of the server's "users" list by user_id; returns null when no record matches,
     * and a later has() call on that null would throw.
     */
    private static JsonObject serverUser(String userId) {
        for (JsonElement e : server.list("users")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static ActivityController<DashboardActivity> dashboardAfterSignIn(String user) {
        Intent next = signIn(user, "pass123");
        // Fails here if the login routed anywhere but the dashboard, before that intent is used to
        // build it.
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        // The tokens reach the server after the dashboard starts; once fcm_token is on the user
        // record, the dashboard's start-up calls have been made.
        waitFor(() -> serverUser(user).has("fcm_token"));
        return dashboard;
    }

    /**
     * Passes the drawer's own menu item straight to the activity's listener without opening the
     * drawer; an id missing from nav_view's menu gives a null item.
     */
    private static void select(DashboardActivity dashboard, int itemId) {
        MenuItem item = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        dashboard.onNavigationItemSelected(item);
    }

    @Test
    public void splashOpensLoginWithoutATokenAndTheDashboardWithOne() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash routes after a delay on the main looper; idling two seconds of looper time
        // runs that step.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Stores a session for admin, so the second splash goes to the dashboard instead of the
        // login screen.
        login("admin");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((Button) login.findViewById(R.id.btn_login)).performClick();
        // An empty form sets an error on the user-name field.
        assertEquals(login.getString(R.string.enter_user_name), ((EditText) login.findViewById(R.id.et_user_name)).getError().toString());

        // The failed login starts no activity, so signIn returns null.
        assertNull(signIn("admin", "wrong"));
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        // After the refused login the stored token stays empty.
        assertEquals("", preferences().getToken());
    }

    @Test
    public void loginStoresTheSessionRegistersTheDeviceAndTheDashboardSendsTheTokens() {
        ActivityController<DashboardActivity> dashboard = dashboardAfterSignIn("supervisor1");
        assertEquals("Supervisor", preferences().getRoleName());
        assertTrue(preferences().isXiphiasLogin());
        assertTrue(serverUser("supervisor1").has("device_id"));
        assertTrue(serverUser("supervisor1").has("push_registration"));
        // A Supervisor sees 12 tiles on the dashboard grid.
        assertEquals(12, ((RecyclerView) dashboard.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // After the progress dialog closes, the latest dialog is not a MaterialDialog, so no
        // session-expired prompt came up.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void theGridFollowsTheRole() {
        // Each pair is a user and the tile count expected for that user's role; guest1 expects no
        // tiles at all.
        String[][] roles = {{"admin", "15"}, {"officer1", "8"}, {"vo1", "8"}, {"bm1", "15"}, {"guest1", "0"}};
        for (String[] role : roles) {
            login(role[0]);
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).create().get();
            assertEquals(role[0], Integer.parseInt(role[1]), ((RecyclerView) dashboard.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
        // The latest toast comes from the guest1 round, the last one in the loop, and reports a
        // failed login.
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        login("cashier1");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).create().get();
        RecyclerView grid = dashboard.findViewById(R.id.recycler_view);
        // A RecyclerView creates child views only after measure and layout; a 720 by 4000 box lets
        // enough tiles be laid out to include the cashier tile.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 4000);
        boolean cashierReport = false;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Combines with OR across the laid-out tiles, so one tile with that text makes the
            // flag true.
            cashierReport |= ((android.widget.TextView) grid.getChildAt(i).findViewById(R.id.text)).getText().toString().equals("Cashier Report");
        }
        assertTrue(cashierReport);
    }

    @Test
    public void tabsDrawerAndMenuOpenTheirScreens() {
        DashboardActivity dashboard = dashboardAfterSignIn("admin").get();
        RecyclerView grid = dashboard.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        // Tile 1 on the admin grid opens area selection and sets the DCR flag that the next
        // assertion reads.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SelectAreaActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preferences().isDcr());

        select(dashboard, R.id.nav_ticketing);
        assertEquals(TicketsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        select(dashboard, R.id.nav_privacy);
        // The privacy item opens an ACTION_VIEW intent for the policy page instead of an activity
        // of the app.
        Intent link = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.vendor.example/portal/privacy_policy.html", link.getDataString());
        select(dashboard, R.id.nav_sop);
        assertEquals("https://www.vendor.example/portal/SOP/SOP_APP.Pdf", shadowOf(dashboard).getNextStartedActivity().getDataString());

        // The toolbar's search action opens the Xpay dashboard.
        shadowOf(dashboard).clickMenuItem(R.id.action_search);
        assertEquals(XpayDashboardActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedSessionCheckLogsOut() {
        ActivityController<DashboardActivity> dashboard = dashboardAfterSignIn("tl1");
        // A different device_id on the server record makes the next session check refuse this
        // device.
        serverUser("tl1").addProperty("device_id", "another-device");
        // Pausing and resuming makes the dashboard check the session again.
        dashboard.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog expired = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Session Expired", expired.getTitleView().getText().toString());
        expired.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard.get()).getNextStartedActivity().getComponent().getClassName());
        // Confirming the expired session clears the stored token.
        assertEquals("", preferences().getToken());
    }

    @Test
    public void logoutFromTheDrawerAsksAndClearsTheSession() {
        DashboardActivity dashboard = dashboardAfterSignIn("sm1").get();
        select(dashboard, R.id.nav_logout);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // NEGATIVE cancels: the dashboard stays open and the session is kept.
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dashboard.isFinishing());
        select(dashboard, R.id.nav_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        // POSITIVE logs out, clearing the stored user id.
        assertEquals("", preferences().getUserId());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        login("admin");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).create().get();
        // The first back press only warns with a toast.
        dashboard.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(dashboard.isFinishing());
        // Two seconds of looper time close the window, so the next press only warns again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        // Pressed right after the previous one, inside the window, so the activity finishes.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
