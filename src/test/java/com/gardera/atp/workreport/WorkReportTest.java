/*
 * Tests the work report screens against seeded reports. It covers the admin's day-status pie and
 * its per-user cells, a user's monthly list of their own reports, and creating then updating
 * today's report. The private helpers act as a user would and idle the main looper so that click
 * handlers run. slices, rowDates and items turn chart entries, list rows and dialog items into
 * strings that a single assertion can compare. The last test logs in again as admin to see the new
 * report counted.
 */
package com.gardera.atp.workreport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.utils.Util;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkReportTest extends AppTestCase {

    @Test
    public void dayStatusShowsWhoSentAndACellOpensThatUsersReport() {
        login("admin");
        AllWorkReportActivity status = Robolectric.buildActivity(AllWorkReportActivity.class).setup().get();
        waitFor(() -> status.mRecyclerView.getAdapter() != null);
        // The month is zero-based, so 4 picks 6 May 2024, which the list later shows as
        // 06/05/2024.
        pickDate(status, "FromDateDialog", 2024, 4, 6);
        // The chart is filled when the reply arrives, so the test waits on the slice string
        // itself: 10 + 2 makes twelve users.
        waitFor(() -> slices(status).equals("{Not Submitted=10.0, Submitted=2.0}"));

        // Clicking a user's cell starts that user's report list, with their id in the USER_ID
        // extra.
        click(cell(status.mRecyclerView, "Kiran Moray"));
        Intent started = shadowOf(status).getNextStartedActivity();
        assertEquals("vo1@example.com", started.getStringExtra("USER_ID"));
        WorkReportListActivity list = Robolectric.buildActivity(WorkReportListActivity.class, started).setup().get();
        waitFor(() -> list.mRecyclerView.getAdapter() != null);
        assertEquals("Kiran Moray", list.mToolbar.getTitle().toString());
        assertEquals("Selected date: 06/05/2024", list.mDate.getSubtitle());
        // When showing another user's reports, the list hides the add button.
        assertEquals(View.GONE, list.fab.getVisibility());
        assertEquals(1, list.mRecyclerView.getAdapter().getItemCount());

        // The row opens the report: its work and its plan.
        click(list.mRecyclerView.getChildAt(0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Each dialog item pairs a status with its text, and the plan for the following day comes
        // last.
        assertEquals("[Completed: Checked the printer at Hill East Kiosk, In Progress: Cash reconciliation at Hill Market Kiosk,"
                + " Planned: Plan for 2024-05-07: Visit River Bank Kiosk]", items((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    @Test
    public void myReportsOfAMonth() {
        login("vo1");
        Intent intent = new Intent().putExtra("IS_MY_REPORT", true);
        WorkReportListActivity list = Robolectric.buildActivity(WorkReportListActivity.class, intent).setup().get();
        // With no month picked, the list shows its empty view, so waiting for it means the first
        // load has finished.
        waitFor(() -> list.mEmpty.getVisibility() == View.VISIBLE);
        assertEquals("My Work Reports", list.mToolbar.getTitle().toString());

        pickDate(list, "MonthDialog", 2024, 4, 20);
        waitFor(() -> list.mRecyclerView.getAdapter() != null);
        assertEquals("Selected month: 05/2024", list.mMonth.getSubtitle());
        assertEquals(View.GONE, list.mEmpty.getVisibility());
        // The rows come newest first.
        assertEquals("[2024-05-06, 2024-05-03]", rowDates(list));
    }

    @Test
    public void createTodaysReportThenUpdateItsWork() {
        login("tl1");
        WorkReportListActivity list = Robolectric.buildActivity(WorkReportListActivity.class,
                new Intent().putExtra("IS_MY_REPORT", true)).setup().get();
        waitFor(() -> list.mEmpty.getVisibility() == View.VISIBLE);

        // The add button opens the form. Applying with empty work text is refused by a toast, and
        // the form stays open for the next try.
        click(list.fab);
        Dialog form = ShadowDialog.getLatestDialog();
        click(form.findViewById(R.id.apply));
        assertEquals("Please write the work done", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.work_text)).setText("Installed the router at Harbour Kiosk");
        ((EditText) form.findViewById(R.id.plan_text)).setText("Check the router signal");
        click(form.findViewById(R.id.apply));
        // A newly written report is shown as In Progress.
        waitFor(() -> list.mRecyclerView.getAdapter() != null && list.mRecyclerView.getChildCount() == 1);
        assertEquals("Installed the router at Harbour Kiosk (In Progress)",
                ((TextView) list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());

        // Today's work can still be updated: row, then the item, then the form.
        click(list.mRecyclerView.getChildAt(0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking item 0 opens the update form. Idling runs that click, so the form becomes the
        // newest dialog.
        shadowOf(details.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog update = ShadowDialog.getLatestDialog();
        ((Spinner) update.findViewById(R.id.work_status)).setSelection(1);
        click(update.findViewById(R.id.apply));
        waitFor(() -> ((TextView) list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_text)).getText().toString()
                .equals("Installed the router at Harbour Kiosk (Completed)"));

        // Finds tl1's report for today in the seed, matching the date in Util's format. If none
        // matches, report stays null and the line after the loop throws NullPointerException.
        JsonObject report = null;
        for (JsonElement element : server.seed.getAsJsonArray("work_reports")) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("user_id").getAsString().equals("tl1") && candidate.get("date").getAsString().equals(Util.getTodaysDateModified())) {
                report = candidate;
            }
        }
        assertEquals("Check the router signal", report.getAsJsonArray("plans").get(0).getAsJsonObject().get("text").getAsString());

        // The day status now shows the user as submitted.
        login("admin");
        AllWorkReportActivity status = Robolectric.buildActivity(AllWorkReportActivity.class).setup().get();
        // Only one user now counts as submitted, and the total is again twelve.
        waitFor(() -> slices(status).equals("{Not Submitted=11.0, Submitted=1.0}"));
    }

    /** Picks a date in a date picker as a user does: tap the row, a day, then OK. */
    private static void pickDate(Activity activity, String tag, int year, int month, int day) {
        // The tag decides which row is tapped: MonthDialog taps the month row and any other tag
        // taps the date row. The picker is then found under the same tag in the framework
        // FragmentManager.
        click(activity.findViewById(tag.equals("MonthDialog") ? R.id.month : R.id.date));
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        // The month is passed through unchanged, so callers give it zero-based.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    /**
     * Searches only the laid-out children, so a cell outside the visible grid is not found and
     * throws AssertionError.
     */
    private static View cell(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (((TextView) child.findViewById(R.id.title)).getText().toString().equals(title)) return child;
        }
        throw new AssertionError("no cell " + title);
    }

    /**
     * LinkedHashMap keeps the chart's entry order, so the expected strings depend on slice order.
     * An empty string before the chart has data keeps the waits polling.
     */
    private static String slices(AllWorkReportActivity activity) {
        Map<String, Float> slices = new LinkedHashMap<>();
        if (activity.pieChartDay.getData() == null) return "";
        for (PieEntry entry : activity.pieChartDay.getData().getDataSet().getEntries()) {
            slices.put(entry.getLabel(), entry.getValue());
        }
        return slices.toString();
    }

    /**
     * Reads the dates of the laid-out rows from top to bottom.
     */
    private static String rowDates(WorkReportListActivity list) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < list.mRecyclerView.getChildCount(); i++) {
            dates.add(((TextView) list.mRecyclerView.getChildAt(i).findViewById(R.id.tv_date)).getText().toString());
        }
        return dates.toString();
    }

    /**
     * Lists every adapter item and joins them with List.toString, so each item shows as its own
     * toString.
     */
    private static String items(AlertDialog dialog) {
        ListView view = dialog.getListView();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) items.add(view.getAdapter().getItem(i));
        return items.toString();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run once more. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
