/*
 * Tests the cashier screen and the cash-tracking screen over the server's seeded cash submissions.
 * A cashier approves a pending submission, or rejects one with a required comment, and the list
 * reloads showing the new status. The tracking screen shows who submitted and a progress dialog
 * for each submission. Each test logs in, stores the mode and location in preferences, opens the
 * screen and waits for the list. After an action it waits for a new adapter, lays rows out in a
 * large fixed box and reads their views.
 */
package com.gardera.atp.cashier;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.cashieradmin.CashierAdminActivity;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class CashierTest extends AppTestCase {

    /** Logs in and picks a location the way the dashboard and SelectAreaActivity do for this mode. */
    private static void pickLocation(boolean cashier, String location, String machineCode) {
        PreferenceUtil preferences = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // Cashier mode and cash-tracking mode each set their own preference flag before the
        // location and machine are stored.
        if (cashier) preferences.setCashier(true);
        else preferences.setCashierTrack(true);
        preferences.setSelectedLocation(location);
        preferences.setMachineCode(machineCode);
    }

    private static RecyclerView listOf(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list counts as loaded once an adapter is set and the list is visible.
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The row view at position, laid out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // EXACTLY 1080 by 8000 forces a layout tall enough to bind the rows asked for. Without
        // layout, findViewHolderForAdapterPosition returns null and itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Finds a seeded submission by its string Id; returns null when none matches.
     */
    private static JsonObject submission(String id) {
        for (JsonElement element : server.seed.getAsJsonArray("cash_submissions")) {
            if (element.getAsJsonObject().get("Id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The list reloaded after an action: wait for the adapter that replaces the one shown before. */
    private static RecyclerView reloaded(Activity activity, RecyclerView.Adapter<?> before) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Each action reloads the list with a new adapter, so a change in the adapter's identity
        // means the reload is done.
        waitFor(() -> list.getAdapter() != before);
        return list;
    }

    @Test
    public void cashierApprovesAPendingSubmissionAndTheListShowsItApproved() {
        login("cashier1");
        pickLocation(true, "Hill East Kiosk", "ATP-HE-01");
        CashierActivity activity = Robolectric.buildActivity(CashierActivity.class).setup().get();
        RecyclerView list = listOf(activity);
        // The last 30 days of the chosen location: submissions 1 to 4 (5 is older, 6 and 7 elsewhere).
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Hill East Kiosk", text(first, R.id.tv_location));
        // The amount is shown with the rupee sign prefixed.
        assertEquals("\u20B9 1500", text(first, R.id.tv_amount));
        // Only a pending row shows the approve and reject buttons; row 1 does not.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_approval_container).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_approval_container).getVisibility());

        first.findViewById(R.id.tv_approve).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Approve this?", confirm.getContentView().getText().toString());
        // The adapter is captured before confirming, so reloaded() can tell when it has been
        // replaced.
        RecyclerView.Adapter<?> before = list.getAdapter();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "Cash submission approved".equals(ShadowToast.getTextOfLatestToast()));
        list = reloaded(activity, before);
        // The seeded server row now carries the approval.
        assertEquals("Approved", submission("1").get("CashierApprovedStatus").getAsString());
        assertEquals("Approved", text(row(list, 0), R.id.tv_approvedStatus));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_approval_container).getVisibility());
    }

    @Test
    public void rejectionNeedsACommentAndTheRejectedRowNoLongerOffersApproval() {
        login("cashier1");
        pickLocation(true, "Hill Market Kiosk", "ATP-HE-02");
        CashierActivity activity = Robolectric.buildActivity(CashierActivity.class).setup().get();
        RecyclerView list = listOf(activity);
        row(list, 0).findViewById(R.id.tv_disapprove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText comment = dialog.findViewById(R.id.et_message);
        // A comment of only spaces is refused like an empty one, and the server status stays
        // Pending.
        comment.setText("   ");
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertEquals("Please enter a Comment", ShadowToast.getTextOfLatestToast());
        assertEquals("Pending", submission("6").get("CashierApprovedStatus").getAsString());

        comment.setText("Amount does not match the DCR");
        RecyclerView.Adapter<?> before = list.getAdapter();
        dialog.findViewById(R.id.dialog_submit).performClick();
        waitFor(() -> "Cash submission rejected".equals(ShadowToast.getTextOfLatestToast()));
        list = reloaded(activity, before);
        assertNotSame(before, list.getAdapter());
        assertEquals("Rejected", submission("6").get("CashierApprovedStatus").getAsString());
        assertEquals("Amount does not match the DCR", submission("6").get("comment").getAsString());
        View rejected = row(list, 0);
        assertEquals("Rejected", text(rejected, R.id.tv_approvedStatus));
        assertEquals(View.GONE, rejected.findViewById(R.id.ll_approval_container).getVisibility());
    }

    @Test
    public void cashTrackingShowsCashierAndTheProgressOfEachSubmission() {
        login("admin");
        pickLocation(false, "Harbour Kiosk", "ATP-HB-01");
        CashierAdminActivity activity = Robolectric.buildActivity(CashierAdminActivity.class).setup().get();
        RecyclerView list = listOf(activity);
        // The Harbour location has two submissions in the tracking list.
        assertEquals(2, list.getAdapter().getItemCount());
        View pending = row(list, 0);
        assertEquals("Meera Solank", text(pending, R.id.tv_cashier_name));
        assertEquals("Pending", text(pending, R.id.tv_approvedStatus));

        pending.findViewById(R.id.tv_checkProgress).performClick();
        // The progress dialog fills its views asynchronously, so the test waits until the approver
        // status view exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.CashierApproverProcess) != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Cash Submitted", ((TextView) progress.findViewById(R.id.CashSubmittedStatus)).getText().toString());
        assertEquals("Not Approved", ((TextView) progress.findViewById(R.id.CashierApproverProcess)).getText().toString());
        // While cashier approval is pending, the GM stage's red marker shows and the operator's
        // does not.
        assertEquals(View.VISIBLE, progress.findViewById(R.id.view_gm_red).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.view_operator_red).getVisibility());
        // Closing this dialog first lets the next wait tell the new dialog from this one.
        progress.findViewById(R.id.btn_close).performClick();

        row(list, 1).findViewById(R.id.tv_checkProgress).performClick();
        // Waits for a different dialog whose submission-status view has been filled in.
        waitFor(() -> ShadowDialog.getLatestDialog() != progress
                && ShadowDialog.getLatestDialog().findViewById(R.id.CashSubmittedStatus) != null);
        Dialog notSubmitted = ShadowDialog.getLatestDialog();
        assertEquals("Cash Not Submitted", ((TextView) notSubmitted.findViewById(R.id.CashSubmittedStatus)).getText().toString());
        // For cash not submitted, the operator's red marker shows.
        assertEquals(View.VISIBLE, notSubmitted.findViewById(R.id.view_operator_red).getVisibility());
    }
}
