/*
 * Drives the monthly collection report screen under Robolectric against the fake server from
 * AppTestCase. Payments are seeded into the server's "srit_payments" list, a supervisor logs in,
 * and the MCR flag, machine and location are written to preferences. The activity is then launched
 * with the same location and machine extras. A month is chosen through the month-year picker
 * dialog and searched, then the test checks the summary totals and the details list, and that the
 * picked month is still shown after a pause and resume. Data checks go through waitFor because the
 * views fill only after the server replies.
 */
package com.gardera.atp.monthlydcr;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class MonthlyDcrTest extends AppTestCase {

    /**
     * Appends one status-1 payment for machine ATP-RB-01. The date also builds the receipt number,
     * and the amount fills both net demand and paid amount, so a call with "100.00" adds 100.00 to
     * the screen's total. Rows must be seeded before the search that should see them.
     */
    private static void pay(String date, String amount, String mode) {
        server.seed.getAsJsonArray("srit_payments").add(JsonParser.parseString("{\"machine_code\":\"ATP-RB-01\",\"date\":\"" + date
                + "\",\"_receiptno\":\"R-" + date + "\",\"_consno\":\"C-1\",\"_netdemand\":\"" + amount + "\",\"_payamt\":\"" + amount
                + "\",\"_paymode\":\"" + mode + "\",\"_status\":1,\"_paytime\":\"10:00 AM\"}"));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the layout lacks it.
     */
    private static String text(MonthlyDcr activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aMonthPickedInThePickerBringsThatMonthsSummaryAndLog() {
        pay("2024-03-01", "100.00", "CASH");
        // 31 March is the last day of the month and must still be included in the March totals.
        pay("2024-03-31", "250.00", "CHEQUE");
        // 1 April lies just outside March, so its 999.00 must stay out of the 350.00 total checked
        // below.
        pay("2024-04-01", "999.00", "CASH");
        login("supervisor1");
        PreferenceUtil preferences = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        preferences.setMcr(true);
        preferences.setMachineCode("ATP-RB-01");
        preferences.setSelectedLocation("River Bank Kiosk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthlyDcr.class)
                .putExtra("location", "River Bank Kiosk").putExtra("machine_code", "ATP-RB-01").putExtra("id", "River Bank Kiosk");
        // setup() runs create, start and resume, so the opening load has already been requested
        // when the activity is returned.
        ActivityController<MonthlyDcr> controller = Robolectric.buildActivity(MonthlyDcr.class, intent).setup();
        MonthlyDcr activity = controller.get();
        assertEquals("MCR Logs (River Bank Kiosk)", activity.mToolbar.getTitle().toString());
        // The first load must show its summary before the month is changed.
        waitFor(() -> activity.mSummaryAmount.getVisibility() == View.VISIBLE);

        activity.mFromMonth.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog") != null);
        // The picker is a DialogFragment tagged "MonthYearPickerDialog". Month 3 and year 2024 are
        // set on its NumberPickers and confirmed with the positive button, which produces the
        // subtitle "March 2024", so month values here are 1-based.
        AlertDialog picker = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MonthYearPickerDialog")).getDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(3);
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(2024);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "March 2024".equals(activity.mFromMonth.getSubtitle()));
        activity.btnMonthSearch.performClick();
        // 100.00 + 250.00 = 350.00. The summary uses two decimals, while the per-mode fields below
        // print plain doubles such as "100.0".
        waitFor(() -> "Total Collection: ₹ 350.00".equals(text(activity, R.id.summary_amount))
                && activity.llLogView.getVisibility() == View.VISIBLE);
        assertEquals("2", text(activity, R.id.total_billing));
        assertEquals("100.0", text(activity, R.id.cash));
        assertEquals("250.0", text(activity, R.id.cheque));

        // "View Details" can be tapped and opens the month's payments.
        activity.viewDetails.performClick();
        waitFor(() -> activity.mRecyclerView.getVisibility() == View.VISIBLE);
        // Both March payments are listed, and April's is not.
        assertEquals(2, activity.mRecyclerView.getAdapter().getItemCount());

        // Coming back to the screen reloads the picked month under its own label.
        controller.pause().resume();
        waitFor(() -> activity.llLogView.getVisibility() == View.VISIBLE && activity.viewDetails.getVisibility() == View.VISIBLE);
        // Resuming keeps the picked month rather than resetting it, and the total stays 350.00
        // with April's 999.00 still excluded.
        assertEquals("March 2024", activity.mFromMonth.getSubtitle());
        assertEquals("Total Collection: ₹ 350.00", text(activity, R.id.summary_amount));
    }
}
