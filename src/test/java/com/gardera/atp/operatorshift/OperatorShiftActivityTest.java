/*
 * Checks the operator leave screen for the "om1" login. Leaves and replacement operators load from
 * the fake server into OperatorLeaveAdapter rows, each with a replacement spinner, a status
 * spinner and a submit button. A submit replaces the adapter, so firstRow waits for a new adapter
 * instance before reading a row, and leave() reads the stored record back from the server to
 * confirm what was saved. The other tests cover refusing an approval that has no replacement, and
 * dropping the pending request when the screen closes before the replies arrive.
 */
package com.gardera.atp.operatorshift;

import android.content.Intent;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.gardera.atp.AppTestCase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class OperatorShiftActivityTest extends AppTestCase {

    /**
     * Matches items by equals and uses one-argument setSelection. If several items match, the last
     * one wins; if none match, the selection stays as it was, with no error.
     */
    private static void choose(Spinner spinner, String item) {
        SpinnerAdapter items = spinner.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).equals(item)) spinner.setSelection(i);
        }
    }

    /** The first leave's row once the leaves and the replacement operators have arrived. */
    private static OperatorLeaveAdapter.ViewHolder firstRow(OperatorShiftActivity activity, OperatorLeaveAdapter previous) {
        // Four conditions must hold before row 0 is read: the adapter is no longer the previous
        // one (a null previous accepts any), the replacements have loaded, row 0 is bound, and row
        // 0 has been laid out.
        waitFor(() -> activity.leaveAdapter != previous && activity.leaveAdapter.mReplacements.size() > 0
                && activity.rvOpLeaves.findViewHolderForAdapterPosition(0) != null
                && activity.rvOpLeaves.findViewHolderForAdapterPosition(0).itemView.isLaidOut());
        return (OperatorLeaveAdapter.ViewHolder) activity.rvOpLeaves.findViewHolderForAdapterPosition(0);
    }

    private static JsonObject leave(int id) {
        // The server's "operator_leaves" list is scanned by Id. It returns null when nothing
        // matches, so a missing leave fails at the caller's get with NullPointerException.
        for (JsonElement leave : server.list("operator_leaves")) {
            if (leave.getAsJsonObject().get("Id").getAsInt() == id) return leave.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void approvingALeaveWithAReplacementShowsInTheList() {
        login("om1");
        OperatorShiftActivity activity = Robolectric.buildActivity(OperatorShiftActivity.class).setup().get();
        OperatorLeaveAdapter.ViewHolder row = firstRow(activity, null);
        assertEquals(3, activity.leaveAdapter.getItemCount());
        assertEquals("Hill East Kiosk (ATP-HE-01)", row.tv_location.getText().toString());
        assertEquals("2024-06-10 - 2024-06-12 (half day)", row.tv_leave_dates.getText().toString());
        assertEquals("Pending", row.sp_status.getSelectedItem());

        // The current adapter is kept so the next firstRow can tell when the submit has rebuilt
        // the list.
        OperatorLeaveAdapter before = activity.leaveAdapter;
        choose(row.sp_replacement, "Rohit Sakhlen");
        choose(row.sp_status, "Approved");
        row.btn_submit.performClick();

        row = firstRow(activity, before);
        assertEquals("Replacement: Rohit Sakhlen", row.tv_assigned_user.getText().toString());
        assertEquals("Approved", row.sp_status.getSelectedItem());
        // The first row is leave 31, and it is now stored with IsApproved "1" and an ApprovedBy
        // name.
        assertEquals("1", leave(31).get("IsApproved").getAsString());
        assertEquals("Ajay Tolbert", leave(31).get("ApprovedBy").getAsString());
        // The operator now standing in is no longer offered for another leave.
        for (int i = 0; i < row.sp_replacement.getCount(); i++) {
            assertFalse("Rohit Sakhlen".equals(row.sp_replacement.getItemAtPosition(i)));
        }
    }

    @Test
    public void leavingTheScreenDropsItsPendingRequest() throws InterruptedException {
        login("om1");
        OperatorShiftActivity screen = openAndLeaveBeforeTheReplies(OperatorShiftActivity.class, new Intent());
        assertNull(screen.leaveAdapter);
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void approvingWithoutAReplacementIsRefusedWithTheServersMessage() {
        login("om1");
        OperatorShiftActivity activity = Robolectric.buildActivity(OperatorShiftActivity.class).setup().get();
        OperatorLeaveAdapter.ViewHolder row = firstRow(activity, null);
        // The second leave is approved with no replacement chosen on its row.
        OperatorLeaveAdapter.ViewHolder second = (OperatorLeaveAdapter.ViewHolder) activity.rvOpLeaves.findViewHolderForAdapterPosition(1);
        choose(second.sp_status, "Approved");
        second.btn_submit.performClick();
        // The Material snackbar's text view exists only once the refusal is shown, so the test
        // waits for it before reading the message.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Choose a replacement operator",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Leave 32 still holds IsApproved "0", so the refused approval was not saved.
        assertEquals("0", leave(32).get("IsApproved").getAsString());
    }
}
