/*
 * Shows the app's home screen, a grid of feature tiles plus a navigation drawer, and sends each
 * tile or drawer pick to another screen based on the stored login type and role name. onCreate
 * chooses the tile list and column count from PreferenceUtil, builds the grid, measures the screen
 * so the adapter can size each cell, and passes push-token requests to LoginPresenter. Each
 * onResume asks the presenter to validate the session, using the device body built in onCreate.
 * The View callbacks onLoading, onShowError and onComplete drive a progress dialog and a
 * session-expired prompt that ends the session. Tile taps and drawer picks follow largely parallel
 * routing: some entries set a PreferenceUtil flag and then open SelectAreaActivity, others open a
 * screen directly or first ask through a two-button dialog.
 */
package com.gardera.atp.dashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gardera.atp.R;
import com.gardera.atp.attendance.AdminAttendanceActivity;
import com.gardera.atp.attendance.MyAttendanceActivity;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.common.model.TokenRequest;
import com.gardera.atp.communications.CommunicationActivity;
import com.gardera.atp.communications.pushnotification.NotificationActivity;
import com.gardera.atp.communications.pushnotification.PushNotificationActivity;
import com.gardera.atp.expense.MyExpenseActivity;
import com.gardera.atp.fault.FaultsActivity;
import com.gardera.atp.feedback.FeedbackActivity;
import com.gardera.atp.firebase.PushNotificationReceiver;
import com.gardera.atp.inspection.InspectionListActivity;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.item.ItemActivity;
import com.gardera.atp.login.LoginActivity;
import com.gardera.atp.login.LoginAuthBody;
import com.gardera.atp.login.LoginContract;
import com.gardera.atp.login.LoginPresenter;
import com.gardera.atp.operatorshift.OperatorShiftActivity;
import com.gardera.atp.selectarea.SelectAreaActivity;
import com.gardera.atp.stationary.StationaryActivity;
import com.gardera.atp.ticketing.TicketsActivity;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;
import com.gardera.atp.workreport.AllWorkReportActivity;
import com.gardera.atp.workreport.WorkReportListActivity;
import com.gardera.atp.xpaydashboard.XpayDashboardActivity;

import java.util.ArrayList;

/**
 * Serves as the LoginContract.View for its presenter and as the drawer's item listener. The tile
 * adapter is an inner class, so it reads dashboardTabs, columns and the measured heights straight
 * from this activity.
 */
public class DashboardActivity extends AbsBaseActivity implements LoginContract.View, NavigationView.OnNavigationItemSelectedListener {

    //top tabs...0 -----------------DCR
    //------>                       1 -----------------MCR
    //------>                       2 -----------------LOGIN/LOGOUT TIMES
    //------>                       3 -----------------ZERO BILLING
    //------>                       4 -----------------EXPENSE
    //------>                       5 -----------------INSPECTION
    //------>                       6 -----------------ATTENDANCE
    //------>                       7 -----------------WORK REPORT
    //------>                       8 -----------------STATIONARY
    //------>                       9 -----------------DEVICE
    //------>                       10 ----------------FAULT FINDING
    //------>                       11 ----------------CASH TRACKING
    //------>                       12 ----------------TICKETING
    //------>                       13 ----------------COMMUNICATION
    //------>                       14 ----------------NOTIFICATIONS
    //------>                       15 ----------------Cashier Report
    //------>                       16 ----------------Feedback
    private static final String TAG = "DashboardActivity";
    /**
     * Created in onCreate with this activity as its view. onResume calls it on every return to the
     * foreground, so it must be assigned before the first onResume, which the activity lifecycle
     * guarantees.
     */
    public LoginPresenter mPresenter;
    /**
     * Each DashboardModel carries one of these tile ids, and the adapter's click switch matches on
     * it, so the id, not the tile's position in the grid, decides where a tap goes. They are final
     * with constant initializers, which makes them constant variables usable as case labels;
     * making one non-final or computed would stop the switch from compiling. The values 0 to 17
     * are each used once, and every one has its own case.
     */
    final int DCR = 0;
    final int MCR = 1;
    final int LOGIN_LOGOUT = 2;
    final int ZERO_BILLING = 3;
    final int EXPENSE = 4;
    final int INSPECTION = 5;
    final int ATTENDANCE = 6;
    final int WORK_REPORT = 7;
    final int STATIONARY = 8;
    final int DEVICE = 9;
    final int FAULT_FINDING = 10;
    final int CASH_TRACKING = 11;
    final int TICKETING = 12;
    final int COMMUNICATION = 13;
    final int NOTIFICATION = 14;
    final int CASHIER_REPORT = 15;
    final int FEEDBACK = 16;
    final int SHIFTING = 17;
    /**
     * Full display size in pixels, read in onCreate. The adapter subtracts actionBarHeight from
     * height to get the space it divides among rows.
     */
    int height;
    int width;
    /**
     * Starts at 0, so if the theme defines no actionBarSize, the reserved top space is only the
     * status bar height plus 20 pixels.
     */
    int actionBarHeight = 0;
    int statusBarHeight = 0;
    /**
     * Handset identifiers for the session-check body. They stay empty strings until onCreate reads
     * them.
     */
    String androidDeviceId = "", androidDeviceName = "";
    /**
     * Built once in onCreate from the device id, model and stored user id, then sent unchanged on
     * every onResume.
     */
    LoginAuthBody body;
    NavigationView navigationView;
    Menu nav_Menu;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Grid column count. onCreate lowers it to 2 for users without isXiphiasLogin and for the VO
     * role. It must be final before setUpRecyclerView because GridLayoutManager takes it at
     * construction, and the adapter also uses it to estimate rows.
     */
    int columns = 3;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later. A second press
     * while it is still true closes the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    DashboardAdapter mAdapter;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Ordered tile list chosen in onCreate. The adapter reads it for its count, for binding and
     * for the row estimate, so it must be filled before setUpRecyclerView. Replacing its contents
     * later would also need the adapter to be notified, as RecyclerView requires.
     */
    ArrayList<DashboardModel> dashboardTabs;
    /**
     * Recreated on every onResume and unregistered in onPause, so exactly one instance is
     * registered while the screen is in the foreground.
     */
    private PushNotificationReceiver mPushNotificationReceiver;
    /**
     * Created lazily by onLoading and then reused. onShowError and onComplete dismiss it only if
     * it exists.
     */
    ProgressDialog progressDialog;
    TableRow firstRow, secondRow, fourthRow, extraFeautures;
    LinearLayout llTicketing, llCommunication, llWorkReport, llShifting, llInspection, llFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_main);
        // Binding has to come before setToolbar and setUpRecyclerView, because mToolbar and
        // mRecyclerView are filled in here by ButterKnife and are null until then.
        ButterKnife.bind(this);
        setToolbar();
        dashboardTabs = new ArrayList<>();
        // The topic subscription runs inside try, so a messaging failure is only logged and the
        // dashboard is still built.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("GARDERA");
        } catch (Exception e) {
            Log.d(TAG, "firebase subscription failed");
        }

        // The presenter gets this activity as its LoginContract.View. Device details are gathered
        // next for the session-check body.
        mPresenter = new LoginPresenter(this);
        // ANDROID_ID comes from the secure settings provider. Together with Build.MODEL it
        // identifies the handset in every validation request.
        androidDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        androidDeviceName = Build.MODEL;
        body = new LoginAuthBody();
        body.setDeviceId(androidDeviceId);
        body.setDeviceType("android");
        body.setModelType(androidDeviceName);
        // The stored user id serves as the user name in the body and, in setToolbar, as the drawer
        // header text.
        body.setUserName(PreferenceUtil.getInstance(DashboardActivity.this).getUserId());

        // The login type picks the tile set. Users without isXiphiasLogin get eight tiles in two
        // columns, and the fifth tile depends on whether the role is Cashier. Otherwise the role
        // name, compared without regard to case, picks the list; for example a stored "tl" matches
        // the TL branch.
        if (!PreferenceUtil.getInstance(this).isXiphiasLogin()) {
            columns = 2;
            dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
            dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
            dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
            dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
            // Only a case-insensitive match on "Cashier" swaps Cash Tracking for Cashier Report.
            // Both tiles share an icon but have different ids, so they route differently in the
            // adapter.
            if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Cashier")) {
                dashboardTabs.add(new DashboardModel("Cashier Report", R.drawable.ic_cashier, CASHIER_REPORT));
            } else {
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
            }
            dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
            dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            dashboardTabs.add(new DashboardModel("Feedback", R.drawable.ic_feedback, FEEDBACK));
        } else {
            // Admin gets fifteen tiles in the default three columns. Admin and the GM Adm, TL, SM,
            // BM, DM, OM, TS, DGM and Accountant branches add the same tiles in the same order.
            // The one difference is that Admin's tile is labelled Communication instead of Push
            // Notification, and it uses the same COMMUNICATION id.
            if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Admin")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));

                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Communication", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("VO")) {
                columns = 2;
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Supervisor")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("GM Adm")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("TL")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("SM")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("BM")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("DM")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("OM")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("TS")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("DGM")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Accountant")) {
                dashboardTabs.add(new DashboardModel("MCR", R.mipmap.month, MCR));
                dashboardTabs.add(new DashboardModel("DCR", R.drawable.ic_dcr_report, DCR));
                dashboardTabs.add(new DashboardModel("Zero Billing", R.drawable.zero_billing, ZERO_BILLING));
                dashboardTabs.add(new DashboardModel("Login Time", R.drawable.ic_loging_logs, LOGIN_LOGOUT));
                dashboardTabs.add(new DashboardModel("Attendance", R.drawable.ic_attendance, ATTENDANCE));
                dashboardTabs.add(new DashboardModel("Work Report", R.drawable.report, WORK_REPORT));
                dashboardTabs.add(new DashboardModel("Ticketing", R.drawable.ic_discuss_issue, TICKETING));
                dashboardTabs.add(new DashboardModel("Expense", R.drawable.ic_expenses, EXPENSE));
                dashboardTabs.add(new DashboardModel("Inspection", R.drawable.ic_inspection_report, INSPECTION));
                dashboardTabs.add(new DashboardModel("Fault Finding", R.drawable.ic_faults, FAULT_FINDING));
                dashboardTabs.add(new DashboardModel("Stationary", R.drawable.ic_stationary, STATIONARY));
                dashboardTabs.add(new DashboardModel("Device", R.drawable.ic_device, DEVICE));
                dashboardTabs.add(new DashboardModel("Cash Tracking", R.drawable.ic_cashier, CASH_TRACKING));
                dashboardTabs.add(new DashboardModel("Push Notification", R.drawable.ic_communication, COMMUNICATION));
                dashboardTabs.add(new DashboardModel("Notification", R.drawable.bell, NOTIFICATION));
            } else {
                // Any other role name leaves dashboardTabs empty, so the grid has no tiles. Only
                // this toast reports it, and the rest of onCreate still runs, including the token
                // requests.
                Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show();
            }
        }

        // The grid is set up before the screen is measured. That order works because the adapter
        // reads height and actionBarHeight only when it creates a cell, which happens during
        // layout after onCreate returns.
        setUpRecyclerView();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The default display metrics give the window size in pixels, and height later feeds the
        // adapter's cell height.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        statusBarHeight = Util.getStatusBarHeight(getResources());
        TypedValue typedValue = new TypedValue();
        // resolveAttribute returns false when the theme has no actionBarSize, and actionBarHeight
        // then stays 0. complexToDimensionPixelSize converts the theme dimension into pixels for
        // this display.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        // The reserved top space is the action bar plus the status bar plus 20 pixels. For
        // example, 168 + 63 + 20 gives 251, which leaves 1669 of a 1920-pixel height for rows.
        actionBarHeight = actionBarHeight + statusBarHeight + 20;

        // The token request carries the stored Firebase token and the operator flag and is marked
        // as not coming from iOS. Both sends below are handed to the presenter, and this screen
        // takes no result from them.
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setDeviceId("00000000000");
        tokenRequest.setIsOperator(PreferenceUtil.getInstance(getApplicationContext()).isOperatorLogged());
        tokenRequest.setToId(PreferenceUtil.getInstance(getApplicationContext()).getFirebaseToken());
        tokenRequest.setIos(false);
        mPresenter.sendFirebaseToken(tokenRequest);
        mPresenter.sendFcmToken(DashboardActivity.this);
    }

    /**
     * Must run after ButterKnife.bind because it uses mToolbar. It installs the toolbar as the
     * action bar, attaches the drawer toggle to it and writes the stored user id into the drawer
     * header.
     */
    private void setToolbar() {
        mToolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above has run, so
        // these two lines cannot swap places.
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        drawerLayout = findViewById(R.id.drawer_layout);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState matches the toggle's icon to whether the drawer is open right now.
        actionBarDrawerToggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Index 0 is the first header view of the NavigationView, and tv_nav_email is looked up
        // inside it.
        View headerView = navigationView.getHeaderView(0);
        TextView nav_user = headerView.findViewById(R.id.tv_nav_email);
        nav_user.setText(PreferenceUtil.getInstance(this).getUserId());
        nav_Menu = navigationView.getMenu();
    }

    /**
     * Returns true only for isXiphiasLogin users. For everyone else it shows a permission toast
     * and returns false, so a caller can guard an action with a single check.
     */
    private boolean checkNotXiphias() {
        if (!PreferenceUtil.getInstance(this).isXiphiasLogin()) {
            Toast.makeText(this, "You don't have permission", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu is inflated either way, but returning false tells Android not to show it. So
        // only isXiphiasLogin users can reach the search item that opens XpayDashboardActivity.
        if (!PreferenceUtil.getInstance(this).isXiphiasLogin()) return false;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search action opens XpayDashboardActivity. The item is then passed on to the
        // superclass regardless, and its result is what this method returns.
        if (id == R.id.action_search) {
            startActivity(new Intent(this, XpayDashboardActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // The session is checked on every return to the foreground, not only on creation, using
        // the body prepared in onCreate. This happens before super.onResume runs.
        mPresenter.loginAuthValidation(body);
        super.onResume();
        // Pushes the messaging service broadcasts while the dashboard is shown become system notifications.
        mPushNotificationReceiver = new PushNotificationReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushNotificationReceiver, new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        // This pairs with the registration in onResume. Without it a receiver would stay
        // registered while the screen is hidden, and the next resume would register another one.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushNotificationReceiver);
        super.onPause();
    }

    /**
     * LoginContract.View requires this callback. The dashboard ignores the validation result, so a
     * successful check leaves the screen as it is.
     */
    @Override
    public void onLoginAuthValidationResponse(InspectionStatusResponse response) {
    }

    @Override
    public void onLoginAuthResponse(InspectionStatusResponse response) {
    }

    @Override
    public void onResponse(LoginPresenter.LoginResponse response) {
    }

    @Override
    public void tokenResponse(StatusResponse tokenResponse) {
    }

    @Override
    public void onLoading() {
        // The dialog is built once and shown again on later calls. Setting canceledOnTouchOutside
        // to false keeps a tap outside it from closing it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String errorMessage) {
        // The errorMessage argument is never shown; every error is presented as an expired
        // session. The progress dialog is closed first so the two do not stack.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Building and showing the dialog is wrapped so that an exception here is printed instead
        // of being thrown back to the caller. The dialog cannot be cancelled, so OK is the only
        // way out of it.
        try {
            new MaterialDialog.Builder(DashboardActivity.this)
                    .positiveText("Ok")
                    .title("Session Expired")
                    .content("Please Login Again!")
                    .cancelable(false)
                    .onPositive((dialog, which) -> {
                        try {
                            dialog.dismiss();
                            // The topic name is the fixed prefix plus the role name with all
                            // whitespace removed; for example role "GM Adm" gives
                            // "XIPHIAS-SOF-GMAdm". It is built before clearData runs, so the role
                            // name comes from the session being ended.
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("XIPHIAS-SOF-" + PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().trim().replaceAll("\\s", ""));
                            PreferenceUtil.getInstance(DashboardActivity.this).clearData();
                            startActivity(new Intent(DashboardActivity.this, LoginActivity.class));
                            // finish removes the dashboard, so Back from the login screen does not
                            // return to it.
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // Dismisses the progress dialog only if onLoading ever created it, so calling this first
        // does no harm.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void setUpRecyclerView() {
        mAdapter = new DashboardAdapter();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The column count is read once here. Changing columns afterwards has no effect on this
        // GridLayoutManager.
        mRecyclerView.setLayoutManager(new GridLayoutManager(DashboardActivity.this, columns));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed before routing, so it is out of the way of any dialog or screen
        // that opens next.
        drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            // The login, DCR, MCR, cash tracking, cashier, zero billing, stationary and device
            // entries all open SelectAreaActivity. They differ only in the PreferenceUtil flag set
            // just before it; the login entry clears the DCR flag that the DCR entry sets.
            case R.id.nav_log_in:
                PreferenceUtil.getInstance(DashboardActivity.this).setDcr(false);
                startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                break;
            case R.id.nav_dcr:
                PreferenceUtil.getInstance(DashboardActivity.this).setDcr(true);
                startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                break;
            case R.id.nav_mcr:
                PreferenceUtil.getInstance(DashboardActivity.this).setMcr(true);
                startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                break;
            case R.id.nav_cashier_admin:
                PreferenceUtil.getInstance(DashboardActivity.this).setCashierTrack(true);
                startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                break;
            case R.id.nav_cashier:
                // The cashier entry works only when the stored role id string is "5". For any
                // other id the pick does nothing.
                if (PreferenceUtil.getInstance(this).getRoleId().equalsIgnoreCase("5")) {
                    PreferenceUtil.getInstance(DashboardActivity.this).setCashier(true);
                    startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                }
                break;
            case R.id.nav_zero_billing:
                PreferenceUtil.getInstance(DashboardActivity.this).setBillingZero(true);
                startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                break;
            case R.id.nav_inspection:
                // Inspection offers two choices. The negative button creates reports, but only
                // isXiphiasLogin users go on to SelectAreaActivity; for others it just closes the
                // dialog. The positive button lists reports with ISHIGHAUTH set.
                new MaterialDialog.Builder(DashboardActivity.this)
                        .negativeText("Create Inspection Reports")
                        .positiveText("Inspection Reports")
                        .title("Inspection reports")
                        .content("Please select from the following Options")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                if (PreferenceUtil.getInstance(DashboardActivity.this).isXiphiasLogin()) {
                                    PreferenceUtil.getInstance(DashboardActivity.this).setInspection(true);
                                    startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                                }
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                startActivity(new Intent(DashboardActivity.this, InspectionListActivity.class).putExtra("ISHIGHAUTH", true));
                            }
                        }).show();
                break;
            case R.id.nav_expense:
                // Expense routing has three paths. Admin goes straight to the high-authority view.
                // GM Adm, BM, Accountant and DGM choose between employee expenses (negative
                // button, ISHIGHAUTH) and their own (positive button). Any other role opens its
                // own expenses without the extra.
                if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Admin")) {
                    startActivity(new Intent(DashboardActivity.this, MyExpenseActivity.class).putExtra("ISHIGHAUTH", true));
                } else {
                    if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("GM Adm") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("BM") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Accountant") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("DGM")) {
                        new MaterialDialog.Builder(this)
                                .negativeText("Employee Expense")
                                .positiveText("My Expense")
                                .title("Expense")
                                .content("Please select from the following Options")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(DashboardActivity.this, MyExpenseActivity.class).putExtra("ISHIGHAUTH", true));
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(DashboardActivity.this, MyExpenseActivity.class));
                                    }
                                }).show();
                    } else
                        startActivity(new Intent(DashboardActivity.this, MyExpenseActivity.class));
                }
                break;
            case R.id.nav_fault:
                // Fault reports follow the same three-way role split as expenses, with
                // FaultsActivity as the target and ISHIGHAUTH marking the high-authority view.
                if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Admin")) {
                    startActivity(new Intent(DashboardActivity.this, FaultsActivity.class).putExtra("ISHIGHAUTH", true));
                } else {
                    if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("GM Adm") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("BM") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Accountant") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("DGM")) {
                        new MaterialDialog.Builder(this)
                                .negativeText("Employee Fault Reports")
                                .positiveText("My Fault Reports")
                                .title("Fault Reports")
                                .content("Please select from the following Options")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(DashboardActivity.this, FaultsActivity.class).putExtra("ISHIGHAUTH", true));
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(DashboardActivity.this, FaultsActivity.class));
                                    }
                                }).show();
                    } else
                        startActivity(new Intent(DashboardActivity.this, FaultsActivity.class));
                }
                break;
            case R.id.nav_stationary:
                // Stationary and device act only for isXiphiasLogin users. Anyone else gets no
                // response at all, not even a toast.
                if (PreferenceUtil.getInstance(DashboardActivity.this).isXiphiasLogin()) {
                    PreferenceUtil.getInstance(DashboardActivity.this).setStationary(true);
                    startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                }
                break;
            case R.id.nav_device:
                if (PreferenceUtil.getInstance(DashboardActivity.this).isXiphiasLogin()) {
                    PreferenceUtil.getInstance(DashboardActivity.this).setDevice(true);
                    startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                }
                break;
            case R.id.nav_shifting:
                // Shifting needs both isXiphiasLogin and a stored role id of "6". If either fails,
                // the pick is ignored.
                if (PreferenceUtil.getInstance(DashboardActivity.this).isXiphiasLogin()) {
                    if (PreferenceUtil.getInstance(this).getRoleId().equalsIgnoreCase("6"))
                        startActivity(new Intent(DashboardActivity.this, OperatorShiftActivity.class));
                }
                break;
            case R.id.nav_feedback:
                // Feedback is the reverse case: it opens only for users without isXiphiasLogin.
                if (!PreferenceUtil.getInstance(DashboardActivity.this).isXiphiasLogin()) {
                    startActivity(new Intent(DashboardActivity.this, FeedbackActivity.class));
                }
                break;
            case R.id.nav_notifications:
                startActivity(new Intent(DashboardActivity.this, NotificationActivity.class));
                break;
            case R.id.nav_workReport:
                // Work reports open the list screen for isXiphiasLogin users only, without the
                // role split that the Work Report tile makes.
                if (PreferenceUtil.getInstance(DashboardActivity.this).isXiphiasLogin()) {
                    startActivity(new Intent(DashboardActivity.this, WorkReportListActivity.class));}
                break;
            case R.id.nav_communication:
                // This entry picks its screen by login type: PushNotificationActivity without
                // isXiphiasLogin, CommunicationActivity with it. The Communication tile decides by
                // whether the role is Admin instead.
                if (!PreferenceUtil.getInstance(DashboardActivity.this).isXiphiasLogin()) {
                    startActivity(new Intent(DashboardActivity.this, PushNotificationActivity.class));
                } else {
                    startActivity(new Intent(DashboardActivity.this, CommunicationActivity.class));
                }
                break;
            case R.id.nav_attendance:
                // Attendance uses the same role split as expenses. The high-authority view is
                // AdminAttendanceActivity, the personal one is MyAttendanceActivity, and neither
                // gets an extra.
                if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Admin")) {
                    startActivity(new Intent(DashboardActivity.this, AdminAttendanceActivity.class));
                } else {
                    if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("GM Adm") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("BM") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Accountant") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("DGM")) {
                        new MaterialDialog.Builder(this)
                                .negativeText("Employee Attendance")
                                .positiveText("My Attendance")
                                .title("Attendance")
                                .content("Please select from the following Options")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(DashboardActivity.this, AdminAttendanceActivity.class));
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(DashboardActivity.this, MyAttendanceActivity.class));
                                    }
                                }).show();
                    } else
                        startActivity(new Intent(DashboardActivity.this, MyAttendanceActivity.class));
                }
                break;
            case R.id.nav_ticketing:
                startActivity(new Intent(DashboardActivity.this, TicketsActivity.class));
                break;
            case R.id.nav_logout:
                // Logout asks for confirmation first, and Cancel only closes the dialog. LogOut
                // does the same teardown as the session-expired prompt: it unsubscribes the role
                // topic, clears stored data, opens LoginActivity and finishes this screen.
                new MaterialDialog.Builder(DashboardActivity.this)
                        .negativeText("Cancel")
                        .positiveText("LogOut")
                        .title("Logout")
                        .content("Are you sure you want to logout?")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                FirebaseMessaging.getInstance().unsubscribeFromTopic("XIPHIAS-SOF-" + PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().trim().replaceAll("\\s", ""));
                                PreferenceUtil.getInstance(DashboardActivity.this).clearData();
                                startActivity(new Intent(DashboardActivity.this, LoginActivity.class));
                                finish();
                            }
                        }).show();
                break;
            case R.id.nav_privacy:
                // The privacy and SOP entries hand a fixed web address to whatever app handles
                // ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/portal/privacy_policy.html")));
                break;
            case R.id.nav_sop:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/portal/SOP/SOP_APP.Pdf")));
                break;
            default:
                break;
        }
        // Returning false means NavigationView does not mark the tapped item as selected.
        return false;
    }

    /**
     * Leaving takes two back presses within 2000 ms. For example, a press at 0 ms sets the flag
     * and shows the toast, and a press at 1500 ms finds it set and calls super.onBackPressed. A
     * press at 2500 ms would find the flag already reset and start over.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();
        // A Handler made with no arguments is bound to the current thread's looper, which here is
        // the main thread. So the reset runs on the same thread as onBackPressed and cannot race
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * The adapter works over the activity's dashboardTabs list, reading the outer fields directly.
     * Tile changes therefore belong in that list, not in the adapter.
     */
    public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cell is inflated against the parent but not attached, so it gets the
            // RecyclerView.LayoutParams that the cast below depends on.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_dashboard, parent, false);
            //for adjusting cell height
            int screenHeight = height - actionBarHeight;
            // Rows are estimated as tiles divided by columns plus the remainder, capped at 5. For
            // 8 tiles in 2 columns that is 4 + 0 = 4, for 12 in 3 it is 4, and for 15 in 3 it is 5
            // + 0 = 5.
            int numberOfRows = (dashboardTabs.size() / columns) + (dashboardTabs.size() % columns);
            numberOfRows = numberOfRows > 5 ? 5 : numberOfRows;
            // The available height is split evenly across the estimated rows, with a 370-pixel
            // floor. With 1669 pixels and 4 rows each cell is about 417 pixels. With 5 rows a cell
            // would be about 334, so the floor raises it to 370, and five rows then need 1850
            // pixels, so the grid scrolls.
            float cellHeight = (float) screenHeight / numberOfRows;
            if (cellHeight < 370)
                cellHeight = 370;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Math.round turns 417.25 into 417. Every cell gets the same height because none of
            // the inputs depend on position.
            lp.height = Math.round(cellHeight);
            itemView.setLayoutParams(lp);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Sets the icon and label from the model at this position and installs a new click
            // listener. A recycled holder would otherwise keep the listener of the tile it showed
            // before.
            DashboardModel item = dashboardTabs.get(position);
            holder.image.setImageResource(item.getTabImage());
            holder.text.setText(item.getTabName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing uses the id of the model captured at bind time, not the position, so
                    // reordering tiles in onCreate does not change where each one leads.
                    switch (item.getTabId()) {
                        case DCR:
                            PreferenceUtil.getInstance(DashboardActivity.this).setDcr(true);
                            startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                            break;
                        case MCR:
                            PreferenceUtil.getInstance(DashboardActivity.this).setMcr(true);
                            startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                            break;
                        case LOGIN_LOGOUT:
                            // LOGIN_LOGOUT clears the DCR flag before opening SelectAreaActivity,
                            // as the drawer's login entry does; the DCR tile sets the same flag to
                            // true.
                            PreferenceUtil.getInstance(DashboardActivity.this).setDcr(false);
                            startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                            break;
                        case ZERO_BILLING:
                            PreferenceUtil.getInstance(DashboardActivity.this).setBillingZero(true);
                            startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                            break;
                        case INSPECTION:
                            // This is the drawer's inspection dialog again, differing only in the
                            // positive button label. Creating still requires isXiphiasLogin.
                            new MaterialDialog.Builder(DashboardActivity.this)
                                    .negativeText("Create Inspection Reports")
                                    .positiveText("View Inspection Reports")
                                    .title("Inspection reports")
                                    .content("Please select from the following Options")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            if (PreferenceUtil.getInstance(DashboardActivity.this).isXiphiasLogin()) {
                                                PreferenceUtil.getInstance(DashboardActivity.this).setInspection(true);
                                                startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                                            }
                                        }
                                    })
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(DashboardActivity.this, InspectionListActivity.class).putExtra("ISHIGHAUTH", true));
                                        }
                                    }).show();
                            break;
                        case FAULT_FINDING:
                            // FAULT_FINDING repeats the drawer's three-way split. Admin goes
                            // directly to the ISHIGHAUTH list, GM Adm, BM, Accountant and DGM go
                            // through a choice dialog, and everyone else opens their own reports.
                            if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Admin")) {
                                startActivity(new Intent(DashboardActivity.this, FaultsActivity.class).putExtra("ISHIGHAUTH", true));
                            } else {
                                if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("GM Adm") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("BM") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Accountant") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("DGM")) {
                                    new MaterialDialog.Builder(DashboardActivity.this)
                                            .negativeText("Employee Fault Reports")
                                            .positiveText("My Fault Reports")
                                            .title("Fault Reports")
                                            .content("Please select from the following Options")
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(DashboardActivity.this, FaultsActivity.class).putExtra("ISHIGHAUTH", true));
                                                }
                                            })
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(DashboardActivity.this, FaultsActivity.class));
                                                }
                                            }).show();
                                } else
                                    startActivity(new Intent(DashboardActivity.this, FaultsActivity.class));
                            }
                            break;
                        case CASH_TRACKING:
                            // The cashier-tracking flag is set whatever the role is. The Cashier
                            // role sees the CASHIER_REPORT tile instead of this one.
                            PreferenceUtil.getInstance(DashboardActivity.this).setCashierTrack(true);
                            startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                            break;
                        case STATIONARY:
                            // STATIONARY is refused with a toast for TL and DM. Other roles choose
                            // between StationaryActivity with VIEW_ALL set and a location flow
                            // that sets the stationary flag and opens SelectAreaActivity.
                            if (!PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("TL") && !PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("DM")) {
                                new MaterialDialog.Builder(DashboardActivity.this)
                                        .negativeText("View All")
                                        .positiveText("View By Locations")
                                        .title("Stationary")
                                        .content("Please select from the following Options")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                startActivity(new Intent(DashboardActivity.this, StationaryActivity.class).putExtra("VIEW_ALL", true));
                                            }
                                        })
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                PreferenceUtil.getInstance(DashboardActivity.this).setStationary(true);
                                                startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                                            }
                                        }).show();
                            } else
                                Toast.makeText(DashboardActivity.this, "You don't have access to Stationary management", Toast.LENGTH_SHORT).show();
                            break;
                        case DEVICE:
                            // DEVICE is refused with a toast only for SM. Every other role gets
                            // the same two-way choice as Stationary, with ItemActivity as the
                            // view-all screen and the device flag for the location flow.
                            if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("SM"))
                                Toast.makeText(DashboardActivity.this, "You don't have access to Device management", Toast.LENGTH_SHORT).show();
                            else {
                                new MaterialDialog.Builder(DashboardActivity.this)
                                        .negativeText("View All")
                                        .positiveText("View By Locations")
                                        .title("Device")
                                        .content("Please select from the following Options")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                startActivity(new Intent(DashboardActivity.this, ItemActivity.class).putExtra("VIEW_ALL", true));
                                            }
                                        })
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                PreferenceUtil.getInstance(DashboardActivity.this).setDevice(true);
                                                startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                                            }
                                        }).show();
                            }
                            break;
                        case ATTENDANCE:
                            // ATTENDANCE applies the same role split as the drawer's attendance
                            // entry.
                            if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Admin")) {
                                startActivity(new Intent(DashboardActivity.this, AdminAttendanceActivity.class));
                            } else {
                                if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("GM Adm") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("BM") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Accountant") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("DGM")) {
                                    new MaterialDialog.Builder(DashboardActivity.this)
                                            .negativeText("Employee Attendance")
                                            .positiveText("My Attendance")
                                            .title("Attendance")
                                            .content("Please select from the following Options")
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(DashboardActivity.this, AdminAttendanceActivity.class));
                                                }
                                            })
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(DashboardActivity.this, MyAttendanceActivity.class));
                                                }
                                            }).show();
                                } else
                                    startActivity(new Intent(DashboardActivity.this, MyAttendanceActivity.class));
                            }
                            break;
                        case WORK_REPORT:
                            // WORK_REPORT has a split of its own. Admin opens
                            // AllWorkReportActivity directly. GM Adm, BM, Accountant and DGM
                            // choose between their own list (negative button, IS_MY_REPORT) and
                            // all reports. Everyone else opens their own list.
                            if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Admin")) {
                                startActivity(new Intent(DashboardActivity.this, AllWorkReportActivity.class));
                            } else {
                                if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("GM Adm") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("BM") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Accountant") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("DGM")) {
                                    new MaterialDialog.Builder(DashboardActivity.this)
                                            .negativeText("Create Work Reports")
                                            .positiveText("View Work Reports")
                                            .title("Work Reports")
                                            .content("Please select from the following Options")
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(DashboardActivity.this, WorkReportListActivity.class).putExtra("IS_MY_REPORT",true));
                                                }
                                            })
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(DashboardActivity.this, AllWorkReportActivity.class));
                                                }
                                            }).show();
                                } else
                                    startActivity(new Intent(DashboardActivity.this, WorkReportListActivity.class).putExtra("IS_MY_REPORT",true));
                            }
                            break;
                        case EXPENSE:
                            // EXPENSE mirrors the drawer's expense split; only the dialog texts
                            // differ.
                            if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Admin")) {
                                startActivity(new Intent(DashboardActivity.this, MyExpenseActivity.class).putExtra("ISHIGHAUTH", true));
                            } else {
                                if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("GM Adm") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("BM") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Accountant") || PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("DGM")) {
                                    new MaterialDialog.Builder(DashboardActivity.this)
                                            .negativeText("View Expense Reports")
                                            .positiveText("My Expense Reports")
                                            .title("Expenses")
                                            .content("Please select from the following options")
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(DashboardActivity.this, MyExpenseActivity.class).putExtra("ISHIGHAUTH", true));
                                                }
                                            })
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(DashboardActivity.this, MyExpenseActivity.class));
                                                }
                                            }).show();
                                } else
                                    startActivity(new Intent(DashboardActivity.this, MyExpenseActivity.class));
                            }
                            break;
                        case TICKETING:
                            startActivity(new Intent(DashboardActivity.this, TicketsActivity.class));
                            break;
                        case COMMUNICATION:
                            // COMMUNICATION chooses its screen by whether the role name is Admin,
                            // whereas the drawer entry chooses by login type.
                            if (PreferenceUtil.getInstance(DashboardActivity.this).getRoleName().equalsIgnoreCase("Admin")) {
                                startActivity(new Intent(DashboardActivity.this, CommunicationActivity.class));
                            } else {
                                startActivity(new Intent(DashboardActivity.this, PushNotificationActivity.class));
                            }
                            break;
                        case NOTIFICATION:
                            startActivity(new Intent(DashboardActivity.this, NotificationActivity.class));
                            break;
                        case CASHIER_REPORT:
                            // Sets the cashier flag without the role id check that the drawer's
                            // cashier entry makes. This tile is only added for the Cashier role.
                            PreferenceUtil.getInstance(DashboardActivity.this).setCashier(true);
                            startActivity(new Intent(DashboardActivity.this, SelectAreaActivity.class));
                            break;
                        case FEEDBACK:
                            startActivity(new Intent(DashboardActivity.this, FeedbackActivity.class));
                            break;
                        case SHIFTING:
                            startActivity(new Intent(DashboardActivity.this, OperatorShiftActivity.class));
                            break;
                        default:

                            // Reached only for a tile id outside 0 to 17, since each id constant
                            // has its own case.
                            Toast.makeText(DashboardActivity.this, "Coming Soon!", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows dashboardTabs directly. An empty list, as left by an unrecognised
            // role, gives an empty grid, and onCreateViewHolder is never called.
            return dashboardTabs.size();
        }

        /**
         * Holds the cell's icon and label. The fields are package-private so the binding class in
         * this package can assign them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.text)
            TextView text;

            public ViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills image and text from itemView through the binding class,
                // which fails if either id is missing from cell_dashboard.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
