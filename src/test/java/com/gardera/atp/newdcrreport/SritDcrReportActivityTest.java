/*
 * Exercises the daily collection report screen against the fake server. open() logs in as
 * supervisor1, sets the DCR flag, machine and location in preferences, and launches the activity
 * with matching extras. The tests cover today's totals by pay mode with the payment list, a past
 * day with no payments, and a month search that reaches the last day of a leap-year February. They
 * also cover the operator details dialog with its call action, and the toast for a machine without
 * an operator. The expected figures come from payments and operators already in the server's seed
 * data.
 */
package com.gardera.atp.newdcrreport;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SritDcrReportActivityTest extends AppTestCase {

    /** Opens the DCR report as a location tile does in DCR mode. */
    static SritDcrReportActivity open(String location, String machineCode) {
        login("supervisor1");
        PreferenceUtil preferences = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        preferences.setDcr(true);
        preferences.setMachineCode(machineCode);
        preferences.setSelectedLocation(location);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SritDcrReportActivity.class)
                .putExtra("location", location).putExtra("machine_code", machineCode).putExtra("id", location);
        // setup() runs the lifecycle through resume, so today's load has already started when the
        // activity is returned, and callers must wait for its views before asserting.
        return Robolectric.buildActivity(SritDcrReportActivity.class, intent).setup().get();
    }

    private static String text(SritDcrReportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysReportTotalsTheLogByPayModeAndListsThePayments() {
        SritDcrReportActivity activity = open("Hill East Kiosk", "ATP-HE-01");
        // The log and the summary become visible separately, so the test waits for both before
        // reading any figures.
        waitFor(() -> activity.llLogView.getVisibility() == View.VISIBLE && activity.mSummaryAmount.getVisibility() == View.VISIBLE);

        assertEquals("DCR Logs (Hill East Kiosk)", activity.mToolbar.getTitle().toString());
        // 1200.0 cash + 850.5 cheque + 2000.0 draft = 4050.50. The cancelled row adds nothing to
        // the total.
        assertEquals("Total Collection: ₹ 4050.50", text(activity, R.id.summary_amount));
        // Four rows: cash, cheque and draft bills, and a cancelled (status 0) cash row that counts nowhere.
        assertEquals("3", text(activity, R.id.total_billing));
        assertEquals("1200.0", text(activity, R.id.cash));
        assertEquals("850.5", text(activity, R.id.cheque));
        assertEquals("2000.0", text(activity, R.id.draft));

        activity.viewDetails.performClick();
        waitFor(() -> activity.mRecyclerView.getVisibility() == View.VISIBLE);
        // Once the list is showing, the toggle's label reads "Hide Details".
        assertEquals("Hide Details", text(activity, R.id.tvDetails));
        // The list shows all four rows, the cancelled one included, while the bill count above is
        // three.
        assertEquals(4, activity.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aPickedDayWithoutPaymentsSaysNoRecordAndClosesTheLoadingDialog() {
        SritDcrReportActivity activity = open("Hill East Kiosk", "ATP-HE-01");
        waitFor(() -> activity.llLogView.getVisibility() == View.VISIBLE);
        // A day 40 days back is assumed to have no seeded payments. onDateSet takes a zero-based
        // month, as the platform date listener does, hence getMonthValue() - 1.
        LocalDate day = LocalDate.now().minusDays(40);
        activity.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        activity.mSearch.performClick();
        waitFor(() -> "Total Collection: ₹ 0.00".equals(text(activity, R.id.summary_amount)));
        // The latest dialog is the loading dialog opened for this search, and it must close even
        // when the search returns no rows.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // With no rows for the day, the log section stays hidden.
        assertEquals(View.GONE, activity.llLogView.getVisibility());
    }

    @Test
    public void monthSearchCoversTheWholeMonthOfThePickedDay() {
        SritDcrReportActivity activity = open("Hill West Kiosk", "ATP-HW-01");
        // This row is seeded after opening because only the later month search has to see it. 29
        // February exists only in a leap year such as 2024.
        server.seed.getAsJsonArray("srit_payments").add(JsonParser.parseString(
                "{\"machine_code\":\"ATP-HW-01\",\"date\":\"2024-02-29\",\"_receiptno\":\"R-9\",\"_consno\":\"C-9\","
                        + "\"_netdemand\":\"75.00\",\"_payamt\":\"75.00\",\"_paymode\":\"CASH\",\"_status\":1,\"_paytime\":\"10:00 AM\"}"));
        activity.rbMonth.performClick();
        // Month 1 is February in this zero-based form. Day 3 is mid-month, so the search has to
        // widen to the whole month to reach the 29th.
        activity.onDateSet(null, 2024, 1, 3);
        activity.btnMonthSearch.performClick();
        waitFor(() -> "Total Collection: ₹ 75.00".equals(text(activity, R.id.summary_amount))
                && "75.0".equals(text(activity, R.id.cash)));

        // The single seeded row makes one bill and 75.00, so no other Hill West payment falls in
        // February 2024.
        assertEquals("1", text(activity, R.id.total_billing));
    }

    @Test
    public void operatorDetailsShowTheContactAndCallIt() {
        SritDcrReportActivity activity = open("Hill East Kiosk", "ATP-HE-01");
        Application application = RuntimeEnvironment.getApplication();
        // The permission is granted up front because the test expects the tap on the phone button
        // to start an ACTION_CALL intent.
        shadowOf(application).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.btnOperatorDetails.performClick();
        // The wait looks for the dialog holding the mobile number view, since a bare non-null
        // check could match the loading dialog instead.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mobile_no) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Operator Details (ATP-HE-01)", ((TextView) dialog.findViewById(R.id.machine_code)).getText().toString());
        assertEquals("Mobile no: 9100000001", ((TextView) dialog.findViewById(R.id.mobile_no)).getText().toString());
        dialog.findViewById(R.id.phone_call).performClick();
        // The shadow records the intent passed to startActivity without launching anything, so the
        // test can read its action and tel: URI.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9100000001", call.getData().toString());
        dialog.findViewById(R.id.btn_close).performClick();
        // The close button dismisses the operator dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMachineWithoutOperatorSaysSo() {
        // Machine ATP-HE-02 has no operator in the seed, so the button raises a toast instead of
        // opening the dialog.
        SritDcrReportActivity activity = open("Hill Market Kiosk", "ATP-HE-02");
        activity.btnOperatorDetails.performClick();
        waitFor(() -> "No operator Details found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
