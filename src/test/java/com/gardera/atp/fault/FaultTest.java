/*
 * Robolectric tests of the fault screens against the data in server.seed: the list in own and
 * high-authority modes, the report form and its checks, approval with a reason, and leaving the
 * list while its search is pending. Each test logs in first, then builds activities and chains
 * screens by building the next one from the intent a click recorded on the activity's shadow.
 * Server replies arrive asynchronously, so checks poll with waitFor until an adapter, spinner or
 * dialog changes before asserting. The static helpers at the end lay out recyclers, read row
 * texts, drive the date pickers and run the main looper.
 */
package com.gardera.atp.fault;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FaultTest extends AppTestCase {

    /**
     * Without the ISHIGHAUTH extra the list shows only the logged-in user's faults and keeps the
     * add button; with it set to true it shows every user's faults and hides that button.
     */
    @Test
    public void listsOwnFaultsOrEveryonesForTheChosenDates() {
        login("officer1");
        FaultsActivity mine = Robolectric.buildActivity(FaultsActivity.class, new Intent()).setup().get();
        assertEquals("My Fault Reports", mine.mToolbar.getTitle().toString());
        List<View> rows = rows(mine.mRecyclerView, 1);
        assertEquals("Printer jam", text(rows.get(0), R.id.tv_fault_type));
        assertEquals("Ravi Tendan (officer1@example.com)", text(rows.get(0), R.id.tv_created_by));
        // The seeded fault is dated twelve days before today at 09:30:00, so it is inside the
        // list's starting date range on whatever day the test runs.
        assertEquals(LocalDate.now().minusDays(12) + " 09:30:00", text(rows.get(0), R.id.tv_created_date));
        // Searching February 2025 still gives one row but a different fault, which shows the
        // search replaced the starting range.
        pickFebruary2025(mine);
        assertEquals("Screen flicker", text(rows(mine.mRecyclerView, 1).get(0), R.id.tv_fault_type));

        login("admin");
        FaultsActivity all = Robolectric.buildActivity(FaultsActivity.class,
                new Intent().putExtra("ISHIGHAUTH", true)).setup().get();
        assertEquals("Fault Reports", all.mToolbar.getTitle().toString());
        assertEquals(View.GONE, all.fab.getVisibility());
        // Two rows here against one in own mode, and the second one is already approved.
        rows = rows(all.mRecyclerView, 2);
        assertEquals("Link down", text(rows.get(1), R.id.tv_fault_type));
        assertEquals("Approved", text(rows.get(1), R.id.tv_approved_status));
    }

    @Test
    public void reportedFaultIsStoredAndShowsInTheList() {
        login("officer1");
        ActivityController<FaultsActivity> list = Robolectric.buildActivity(FaultsActivity.class, new Intent()).setup();
        // The adapter is set only once the first reply arrives; its count then is the baseline the
        // new fault is checked against.
        waitFor(() -> list.get().mRecyclerView.getAdapter() != null);
        int before = list.get().mRecyclerView.getAdapter().getItemCount();
        // The add button starts ReportFaultActivity; the shadow records that intent instead of
        // launching it, so the form is built from it by hand.
        list.get().fab.performClick();
        ReportFaultActivity form = openForm(shadowOf(list.get()).getNextStartedActivity());
        fillForm(form);
        form.fault_description.setText("Coins stick in the slot");
        form.ref_number.setText("CS-7");
        form.findViewById(R.id.bn_submit).performClick();

        // Submission goes to the server asynchronously, so the result alert is awaited rather than
        // read right after the click.
        AlertDialog alert = waitForAlert();
        assertEquals("Fault reported", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Confirming the alert finishes the form; idle runs the queued work before isFinishing is
        // checked.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(form.isFinishing());
        // The new fault is the last entry of the "faults" array: the creator is kept as the login
        // id, the location as the code "ATP-HE-01" rather than its shown name, and the responsible
        // person as a number.
        JsonObject stored = last(server.seed.getAsJsonArray("faults"));
        assertEquals("officer1", stored.get("ATP_FAULT_CREATED_BY").getAsString());
        assertEquals("ATP-HE-01", stored.get("ATP_FAULT_LOCATION").getAsString());
        assertEquals(12, stored.get("ATP_FAULT_RESP_PERSON").getAsInt());

        // Pausing and resuming makes the list load again; the count must rise by exactly one, and
        // the new row, last in order, carries the name typed in the form.
        list.pause().resume();
        waitFor(() -> list.get().mRecyclerView.getAdapter().getItemCount() == before + 1);
        assertEquals("Coin slot", text(rows(list.get().mRecyclerView, before + 1).get(before), R.id.tv_fault_type));
    }

    /**
     * Each missing field has its own toast, checked in the order category, user, location,
     * details, and no fault reaches the server.
     */
    @Test
    public void reportFormRefusesAMissingChoiceOrText() {
        login("officer1");
        // Built with create() only and without waiting, so the spinners hold no loaded choices;
        // submitting still gives the category toast instead of failing.
        ReportFaultActivity unloaded = Robolectric.buildActivity(ReportFaultActivity.class, new Intent()).create().get();
        unloaded.findViewById(R.id.bn_submit).performClick();
        assertEquals("Please Select a Category", ShadowToast.getTextOfLatestToast());

        ReportFaultActivity form = openForm(new Intent());
        // The count before any submit, compared at the end.
        int stored = server.seed.getAsJsonArray("faults").size();
        View submit = form.findViewById(R.id.bn_submit);
        submit.performClick();
        assertEquals("Please Select a Category", ShadowToast.getTextOfLatestToast());
        // Position 0 counts as no choice, as the first toast shows; position 1 is the first real
        // entry.
        form.categorySelection.setSelection(1);
        // The user spinner fills only after a category is chosen, from a further server reply.
        waitFor(() -> form.userSelection.getCount() > 1);
        submit.performClick();
        assertEquals("Please Select a User", ShadowToast.getTextOfLatestToast());
        form.userSelection.setSelection(1);
        // Lets the selection listener run before the next submit.
        idle();
        submit.performClick();
        assertEquals("Please Select a Location", ShadowToast.getTextOfLatestToast());
        form.locationSelection.setSelection(1);
        form.fault_name.setText("Coin slot");
        idle();
        submit.performClick();
        // The name is filled but the description is empty, which gives the last toast.
        assertEquals("Please Fill the details", ShadowToast.getTextOfLatestToast());
        // Runs anything the refused submits queued, so a stray request would show up in the count.
        idle();
        assertEquals(stored, server.seed.getAsJsonArray("faults").size());
    }

    @Test
    public void highAuthorityApprovesWithAReasonAndTheListShowsIt() {
        login("admin");
        ActivityController<FaultsActivity> list = Robolectric.buildActivity(FaultsActivity.class,
                new Intent().putExtra("ISHIGHAUTH", true)).setup();
        // The first row of the full list is the unapproved fault; its details link starts
        // FaultDetailsActivity, built here from the recorded intent.
        rows(list.get().mRecyclerView, 2).get(0).findViewById(R.id.tv_more_details).performClick();
        FaultDetailsActivity details = Robolectric.buildActivity(FaultDetailsActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        assertEquals("Printer jam", details.tv_fault_name.getText().toString());
        assertEquals("Rekha Vanshil", details.tv_fault_user.getText().toString());
        assertEquals("Hill East Kiosk", details.tv_fault_location.getText().toString());
        assertEquals("Not Approved", details.tv_approved_status.getText().toString());
        // The approver block stays hidden until the fault is approved.
        assertEquals(View.GONE, details.container.getVisibility());

        details.bn_approve.performClick();
        // The approve button opens a reason dialog; an empty reason is refused with a toast and
        // the same dialog takes the second try.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.apply).performClick();
        assertEquals("Please write a reason", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.reason)).setText("Printer replaced");
        dialog.findViewById(R.id.apply).performClick();
        // The approval reply is awaited, and confirming its alert finishes the details screen.
        AlertDialog alert = waitForAlert();
        assertEquals("Fault approved", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(details.isFinishing());

        // Resuming reloads the list, and the first row is polled until its status reads Approved.
        list.pause().resume();
        waitFor(() -> "Approved".equals(text(rows(list.get().mRecyclerView, 2).get(0), R.id.tv_approved_status)));
        // A details screen built from the reloaded adapter's first item shows the approver and the
        // reason just sent, and hides the approve button even though ISHIGHAUTH is true.
        FaultDetailsActivity approved = Robolectric.buildActivity(FaultDetailsActivity.class, new Intent()
                .putExtra("FAULT_DETAILS", ((FaultAdapter) list.get().mRecyclerView.getAdapter()).mList.get(0))
                .putExtra("ISHIGHAUTH", true)).setup().get();
        assertEquals(View.VISIBLE, approved.container.getVisibility());
        assertEquals("Arun Velkar", approved.tv_approvr_name.getText().toString());
        assertEquals("Printer replaced", approved.tv_comment.getText().toString());
        assertEquals(View.GONE, approved.bn_approve.getVisibility());
    }

    @Test
    public void ownListOffersNoApproval() {
        login("officer1");
        FaultsActivity mine = Robolectric.buildActivity(FaultsActivity.class, new Intent()).setup().get();
        rows(mine.mRecyclerView, 1).get(0).findViewById(R.id.tv_more_details).performClick();
        Intent started = shadowOf(mine).getNextStartedActivity();
        // The default of true means this passes only if the list put false into the intent itself.
        assertFalse(started.getBooleanExtra("ISHIGHAUTH", true));
        FaultDetailsActivity details = Robolectric.buildActivity(FaultDetailsActivity.class, started).setup().get();
        assertEquals(View.GONE, details.bn_approve.getVisibility());
    }

    @Test
    public void leavingTheListDropsItsPendingSearch() throws InterruptedException {
        login("officer1");
        // The list is opened and left before the server replies; the late replies must then
        // neither set an adapter nor leave the progress dialog showing.
        FaultsActivity list = openAndLeaveBeforeTheReplies(FaultsActivity.class, new Intent());
        assertNull(list.mRecyclerView.getAdapter());
        assertFalse(list.progressDialog.isShowing());
    }

    /** Opens the report form and waits for its category and location lists from the server. */
    private static ReportFaultActivity openForm(Intent intent) {
        // Both spinners must hold more than their first entry before the form is used.
        ReportFaultActivity form = Robolectric.buildActivity(ReportFaultActivity.class, intent).setup().get();
        waitFor(() -> form.categorySelection.getCount() > 1 && form.locationSelection.getCount() > 1);
        return form;
    }

    /** Picks Hardware, its first responsible person, the first location and a name. */
    private static void fillForm(ReportFaultActivity form) {
        form.categorySelection.setSelection(1);
        waitFor(() -> form.userSelection.getCount() > 1);
        form.userSelection.setSelection(1);
        form.locationSelection.setSelection(1);
        form.fault_name.setText("Coin slot");
        // Lets the selection listeners and the text change settle before the caller submits.
        idle();
    }

    /** Picks 01/02/2025 to 28/02/2025 in the two date pickers and searches. */
    private static void pickFebruary2025(FaultsActivity activity) {
        // The adapter must exist first, since a change of its identity is what marks the search
        // reply.
        waitFor(() -> activity.mRecyclerView.getAdapter() != null);
        // Months are counted from zero, so 1 is February; the tags are the ones the screen gives
        // its two pickers.
        pickDate(activity, R.id.from_date, "FromDateDialog", 2025, 1, 1);
        pickDate(activity, R.id.to_date, "ToDateDialog", 2025, 1, 28);
        // The search sets a new adapter, so a different instance shows the reply arrived.
        RecyclerView.Adapter<?> old = activity.mRecyclerView.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> activity.mRecyclerView.getAdapter() != old);
    }

    /** Taps the label, then the day and OK in the date picker it opens. */
    public static void pickDate(Activity activity, int label, String tag, int year, int month, int day) {
        // Runs queued work so the label's click acts on a settled screen.
        idle();
        activity.findViewById(label).performClick();
        // The picker is a platform DialogFragment added by a transaction; executing pending
        // transactions lets it be found by tag right after the click.
        activity.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        // Sets the day as if tapped; only the OK button then hands it to the activity.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    public static AlertDialog waitForAlert() {
        // The instanceof check skips a latest dialog of another kind, and isShowing skips an alert
        // already dismissed in an earlier step.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The recycler's row views after a layout pass, once it holds the expected number of rows. */
    public static List<View> rows(RecyclerView recycler, int expected) {
        // RecyclerView creates child views only in a layout pass, so after the count matches it is
        // measured and laid out at 1080 by 10000 pixels; rows(list, 2) waits for 2 items, then
        // returns the laid-out row views in order.
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == expected);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 10000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    public static String text(View row, int id) {
        // Throws if the id is missing from the row or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static JsonObject last(JsonArray array) {
        // Fails on an empty array, since the index becomes -1.
        return array.get(array.size() - 1).getAsJsonObject();
    }

    public static void idle() {
        // Runs each task already due on the main looper without moving the clock, so delayed posts
        // stay queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
