/*
 * Tests the Xpay collection reports. These cover dashboard tiles that open the area screen in MCR
 * or DCR mode, the area screen's totals narrowed by area, circle, division and subdivision, and
 * one location's transactions with totals, status badges and paging. The ISMCR extra sets the
 * mode: with true the screens take a month, and with false they take a day. The helpers stand in
 * for gestures: choose selects a spinner item by its text while holding the server lock, pickDay
 * and pickMonth drive the two picker dialogs, and snackbar reads any shown message.
 */
package com.gardera.atp.xpaydashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.utils.MonthYearPickerDialog;
import com.gardera.atp.utils.Util;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XpayReportsTest extends AppTestCase {

    /**
     * Returns the index of the first adapter item equal to the text, or -1 while the item has not
     * loaded. choose waits on this.
     */
    private static int position(Spinner spinner, String item) {
        SpinnerAdapter items = spinner.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).equals(item)) return i;
        }
        return -1;
    }

    /**
     * Picks the item as the dropdown does (setSelection(position, false): Robolectric's one-argument
     * form also calls the listener at once), holding the server while the frames run so that replies
     * come after them, as on a device.
     */
    private static void choose(Spinner spinner, String item) {
        waitFor(() -> position(spinner, item) >= 0);
        synchronized (server) {
            // Idles 100 ms of main looper time both before and after the selection, so frames and
            // the selection callback run while the lock is still held.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            spinner.setSelection(position(spinner, item), false);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps the day row and picks the day in the day picker (month 1-based). */
    private static void pickDay(Activity activity, View dayRow, int year, int month, int day) {
        // Tapping the row shows the picker under the tag FromDialog. month - 1 turns the 1-based
        // month into the picker's zero-based one, so 5 becomes 4 for May.
        dayRow.performClick();
        shadowOf(getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("FromDialog");
        picker.onDayOfMonthSelected(year, month - 1, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the month row and picks the month (1-based) and year in the month picker. */
    private static void pickMonth(AppCompatActivity activity, View monthRow, int year, int month) {
        // The month picker lives in the support FragmentManager. Its NumberPickers take the month
        // unconverted, so 5 is May, matching the May 2024 subtitle.
        monthRow.performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ((MonthYearPickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("MonthYearPickerDialog")).getDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(month);
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(year);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns null while no snackbar text view is in the activity's views, so waitFor can poll
     * until one appears.
     */
    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Logs in as admin and waits until the area spinner has loaded and the receipts panel shows
     * the first totals.
     */
    private static XpaySelectAreaActivity openSelectArea(boolean isMcr) {
        login("admin");
        XpaySelectAreaActivity activity = Robolectric.buildActivity(XpaySelectAreaActivity.class,
                new Intent().putExtra("ISMCR", isMcr)).setup().get();
        waitFor(() -> activity.mAreaSelection.getCount() > 1 && activity.llreceipts.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Starts the details screen for one machine code and location without waiting. Each caller
     * waits for the views it needs.
     */
    private static XpayAreaDetails openAreaDetails(boolean isMcr) {
        login("admin");
        return Robolectric.buildActivity(XpayAreaDetails.class, new Intent().putExtra("ISMCR", isMcr)
                .putExtra("machine_code", "ATP-HE-01").putExtra("location", "Hill East Kiosk")).setup().get();
    }

    @Test
    public void dashboardTilesOpenTheAreaReportsInTheirMode() {
        login("admin");
        XpayDashboardActivity activity = Robolectric.buildActivity(XpayDashboardActivity.class).setup().get();
        // Idling lays out the tiles, so getChildAt returns them.
        shadowOf(getMainLooper()).idle();
        RecyclerView tiles = activity.mRecyclerView;
        assertEquals("MCR", ((TextView) tiles.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("DCR", ((TextView) tiles.getChildAt(1).findViewById(R.id.text)).getText().toString());
        // Tile 0 must send ISMCR true and tile 1 false. Each default is the opposite value, so a
        // missing extra fails the check.
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(XpaySelectAreaActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("ISMCR", false));
        tiles.getChildAt(1).performClick();
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("ISMCR", true));
    }

    @Test
    public void dcrTotalsFollowThePickedDayAndTheAreaFilters() {
        XpaySelectAreaActivity activity = openSelectArea(false);
        assertEquals("0", activity.tv_total_receipts.getText().toString());

        pickDay(activity, activity.mFromMonth, 2024, 5, 14);
        assertEquals("14/05/2024", activity.mFromMonth.getSubtitle());
        // Picking a day hides the receipts panel until search is pressed, and search shows it
        // again with that day's totals.
        assertEquals(View.GONE, activity.llreceipts.getVisibility());
        activity.btnMonthSearch.performClick();
        waitFor(() -> activity.llreceipts.getVisibility() == View.VISIBLE);
        assertEquals("15", activity.tv_total_receipts.getText().toString());
        assertEquals("₹ 10214.00", activity.tv_total_collections.getText().toString());

        // Each filter narrows the totals: all areas give 15 receipts, North Zone 13, and Hill
        // Circle 12, with the collections falling to match.
        choose(activity.mAreaSelection, "North Zone");
        waitFor(() -> activity.tv_total_receipts.getText().toString().equals("13"));
        assertEquals("₹ 9414.00", activity.tv_total_collections.getText().toString());
        choose(activity.mCircleSelection, "Hill Circle");
        waitFor(() -> activity.tv_total_receipts.getText().toString().equals("12"));
        assertEquals("₹ 8234.00", activity.tv_total_collections.getText().toString());
        choose(activity.mDivisionSelection, "Hill Division");
        choose(activity.mSubDivisionSelection, "Hill East");

        // The subdivision's locations show as tiles; a tile opens its transactions.
        waitFor(() -> activity.mLocationsContainer.getVisibility() == View.VISIBLE && activity.mRecyclerView.getChildCount() == 2);
        activity.mRecyclerView.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(XpayAreaDetails.class.getName(), started.getComponent().getClassName());
        assertEquals("ATP-HE-01", started.getStringExtra("machine_code"));
        assertEquals("Hill East Kiosk", started.getStringExtra("location"));
        // The default here is true, so the check fails unless the extra is present and false.
        assertFalse(started.getBooleanExtra("ISMCR", true));
    }

    @Test
    public void mcrTotalsStartOnTheCurrentMonthAndFollowThePickedMonth() {
        // The first totals are the current month's, the month the row shows.
        XpaySelectAreaActivity activity = openSelectArea(true);
        // The month row starts on the current month, whose collection in the seed is zero.
        assertEquals(Util.getMonth(Util.getTodaysDateModified()), activity.mFromMonth.getSubtitle());
        assertEquals("₹ 0.00", activity.tv_total_collections.getText().toString());

        pickMonth(activity, activity.mFromMonth, 2024, 5);
        assertEquals("May 2024", activity.mFromMonth.getSubtitle());
        activity.btnMonthSearch.performClick();
        waitFor(() -> activity.llreceipts.getVisibility() == View.VISIBLE);
        assertEquals("18", activity.tv_total_receipts.getText().toString());
        assertEquals("₹ 12079.00", activity.tv_total_collections.getText().toString());

        // For May 2024, the single machine holds 12 of the 18 bills counted for the whole area.
        XpayAreaDetails details = openAreaDetails(true);
        pickMonth(details, details.mFromMonth, 2024, 5);
        details.btnMonthSearch.performClick();
        waitFor(() -> details.llLogView.getVisibility() == View.VISIBLE);
        assertEquals("Total Collection: ₹ 8459.00", details.mSummaryAmount.getText().toString());
        assertEquals("12", details.tvTotalBills.getText().toString());
    }

    @Test
    public void locationTransactionsOfAPickedDayWithTotalsBadgesAndPaging() {
        XpayAreaDetails activity = openAreaDetails(false);
        // Nothing on today's date: the server's message shows.
        waitFor(() -> snackbar(activity) != null);
        assertEquals("No transactions for ATP-HE-01 on " + Util.getTodaysDateModified(), snackbar(activity));

        // The failed transaction comes with no status at all; it counts and shows as failed.
        server.seed.getAsJsonArray("xpay_transactions").get(11).getAsJsonObject().remove("payment_status");
        // The transaction at index 11 of the seed loses its payment_status field before the day is
        // picked.
        pickDay(activity, activity.mFromMonth, 2024, 5, 14);
        activity.btnMonthSearch.performClick();
        waitFor(() -> activity.llLogView.getVisibility() == View.VISIBLE);
        // Ten successful bills make up the 7209.00 total, while the one failed transaction is
        // counted apart with its 275.00.
        assertEquals("Total Collection: ₹ 7209.00", activity.mSummaryAmount.getText().toString());
        assertEquals("10", activity.tvTotalBills.getText().toString());
        assertEquals("7209.00", activity.tv_s_amount.getText().toString());
        assertEquals("1", activity.tv_f_txn.getText().toString());
        assertEquals("275.00", activity.tv_f_amount.getText().toString());

        activity.viewDetails.performClick();
        shadowOf(getMainLooper()).idle();
        // View details fills the list with its first page of ten rows.
        assertEquals(10, activity.mRecyclerView.getAdapter().getItemCount());
        // In order, the first three rows carry the statuses N/A, Pending and Paid. Each badge's
        // background colour is compared with the colour at the same index.
        String[] statuses = {"N/A", "Pending", "Paid"};
        int[] colours = {0xFFC62828, 0xFFEF6C00, 0xFF2E7D32};
        for (int i = 0; i < 3; i++) {
            TextView badge = activity.mRecyclerView.getChildAt(i).findViewById(R.id.tv_payment_status);
            assertEquals(statuses[i], badge.getText().toString());
            assertEquals(colours[i], ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor());
        }

        // Scrolling to the bottom appends the second page.
        activity.mScrollView.scrollTo(0, activity.mScrollView.getChildAt(0).getBottom() - activity.mScrollView.getHeight());
        // The window dispatches scroll changes when it draws, which Robolectric does not do.
        ReflectionHelpers.callInstanceMethod(activity.mScrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        // The second page adds the remaining two transactions, making 12, and currentPage counts
        // the pages loaded.
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == 12);
        assertEquals(2, activity.currentPage);
    }
}
