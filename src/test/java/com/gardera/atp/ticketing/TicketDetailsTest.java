/*
 * Drives the ticket details screen for seeded ticket 1. openDetails starts the screen for a ticket
 * number and returns once its data has arrived. The first test posts a comment that closes the
 * ticket and asks for approval, then opens a fresh screen to read the saved state, and finally
 * checks that the list's Closed filter finds the ticket. The second test shows that an empty
 * comment is refused on the screen and that server.seed gains no comment.
 */
package com.gardera.atp.ticketing;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ticket details (seeded ticket 1, raised by officer1): comments, closing and asking for approval. */
public class TicketDetailsTest extends AppTestCase {

    /**
     * Builds the details activity from an explicit Intent carrying the number under the key
     * ticketNo. It waits until the comments list has an adapter and the status text is non-empty,
     * because both are filled after setup() returns and reading them sooner would see empty views.
     */
    static TicketsDetailsActivity openDetails(int ticketNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketsDetailsActivity.class).putExtra("ticketNo", ticketNo);
        TicketsDetailsActivity activity = Robolectric.buildActivity(TicketsDetailsActivity.class, intent).setup().get();
        RecyclerView comments = activity.findViewById(R.id.recycler_view);
        TextView status = activity.findViewById(R.id.status);
        waitFor(() -> comments.getAdapter() != null && status.getText().length() > 0);
        return activity;
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    static String text(TicketsDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void commentingClosesTheTicketAndAsksForApproval() {
        login("officer1");
        TicketsDetailsActivity activity = openDetails(1);
        assertEquals("Ticket Details: 1", text(activity, R.id.ticket_no));
        assertEquals("Open", text(activity, R.id.status));
        assertEquals("Device Name : ", text(activity, R.id.types));
        assertEquals("Receipt Printer", text(activity, R.id.types_name));
        assertEquals("Hill East Kiosk", text(activity, R.id.tv_location));
        assertEquals("Rekha Vanshil", text(activity, R.id.tv_assigned_to));
        // The seeded ticket starts with one comment. After the submit below it has two, and the
        // new one sits at adapter position 1.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        CheckBox close = activity.findViewById(R.id.checkbox_ticket_status);
        CheckBox approval = activity.findViewById(R.id.approve_notify_checkbox);
        // While the ticket is open, both checkboxes are offered. Once it is closed, the close
        // checkbox is GONE.
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.VISIBLE, approval.getVisibility());

        ((TextView) activity.findViewById(R.id.ticket_comment)).setText("Printer replaced");
        close.setChecked(true);
        approval.setChecked(true);
        // One submit sends the comment, the close flag and the approval flag together. Success
        // shows an AlertDialog rather than a toast, so the wait targets the dialog.
        activity.findViewById(R.id.bn_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Ticket updated", TicketsTest.alertMessage());
        // Pressing OK finishes this activity, which is why the saved state is read from a second
        // instance.
        TicketsTest.pressOk();
        assertTrue(activity.isFinishing());

        TicketsDetailsActivity again = openDetails(1);
        assertEquals("Closed", text(again, R.id.status));
        // Only the prefix is compared because the text ends with the time of closing, which
        // differs on every run.
        assertTrue(text(again, R.id.tvTicketClosedText).startsWith("Closed by Ravi Tendan on "));
        assertTrue(text(again, R.id.tv_approveNotify).startsWith("Approval asked by Ravi Tendan on "));
        assertEquals(View.GONE, again.findViewById(R.id.checkbox_ticket_status).getVisibility());
        RecyclerView comments = again.findViewById(R.id.recycler_view);
        assertEquals(2, comments.getAdapter().getItemCount());
        // Creating and binding a holder by hand reads row 1 even if the list has not laid that row
        // out.
        RecyclerView.ViewHolder row = comments.getAdapter().createViewHolder(comments, 0);
        ((RecyclerView.Adapter) comments.getAdapter()).bindViewHolder(row, 1);
        assertEquals("Printer replaced", ((TextView) row.itemView.findViewById(R.id.tv_comments)).getText().toString());

        // the list's Closed filter now finds it
        TicketsActivity list = TicketsTest.openList().get();
        ((RadioButton) list.findViewById(R.id.rbClose)).setChecked(true);
        // Only the one ticket is closed, so it is row 0 of the search result.
        assertEquals(1, TicketsTest.search(list).getItemCount());
        assertEquals("Closed", TicketsTest.rowText(list, 0, R.id.status));
    }

    @Test
    public void emptyCommentIsRefusedAndNothingIsSent() {
        login("officer1");
        TicketsDetailsActivity activity = openDetails(1);
        // Counts the stored comments before the click, so equal counts afterwards show that no
        // comment reached the server.
        int comments = server.seed.getAsJsonArray("support_comments").size();
        activity.findViewById(R.id.bn_submit).performClick();
        assertEquals("Please fill the details", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, server.seed.getAsJsonArray("support_comments").size());
    }
}
