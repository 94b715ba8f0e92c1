/*
 * Exercises the ticket list and the new-ticket form through their views. The static helpers here
 * are also used by TicketDetailsTest: openList starts the list and waits for its first load,
 * search presses the search button and waits for a new adapter, rowText binds one row by hand to
 * read a field, and latestAlert, alertMessage and pressOk read and confirm the newest AlertDialog.
 * The tests pick spinner items by position, so they depend on the order of the seeded categories,
 * users, types and locations. They check writes by looking into server.seed.
 */
package com.gardera.atp.ticketing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ticket list and search, and creating a ticket, as officer1 (a non-Xiphias login) and admin. */
public class TicketsTest extends AppTestCase {

    /**
     * Idling the main looper runs any callbacks that the selection posted, so listeners such as
     * those filling the next spinner have reacted before the caller continues.
     */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Completion is detected by identity: the screen installs a new adapter for each result, so an
     * adapter that differs from the one held before the click means the reply has been applied. If
     * a search reused the old adapter, the condition would stay false.
     */
    static RecyclerView.Adapter<?> search(TicketsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> before = list.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter() != before);
        return list.getAdapter();
    }

    /**
     * Creates a view holder of view type 0 and binds it at the given position, so any row can be
     * read without the list having laid out its children. The raw Adapter cast lets bindViewHolder
     * accept a holder from a wildcard-typed adapter.
     */
    static String rowText(TicketsActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Returns the controller rather than the activity, so that tests can pause and resume the
     * screen later. It waits until the list has an adapter and the category spinner holds more
     * than its first entry, meaning the categories have arrived.
     */
    static ActivityController<TicketsActivity> openList() {
        ActivityController<TicketsActivity> controller = Robolectric.buildActivity(TicketsActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        Spinner categories = controller.get().findViewById(R.id.category_selection);
        waitFor(() -> list.getAdapter() != null && categories.getCount() > 1);
        return controller;
    }

    @Test
    public void listShowsOwnTicketsAndSearchFiltersByCategoryAndAssignee() {
        login("officer1");
        ActivityController<TicketsActivity> controller = openList();
        TicketsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // For officer1, the list holds only seeded ticket 1.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ticket No: 1", rowText(activity, 0, R.id.ticket_no));
        assertEquals("Open", rowText(activity, 0, R.id.status));
        assertEquals("High", rowText(activity, 0, R.id.priority));
        assertEquals("Device Issue", rowText(activity, 0, R.id.category_name));

        Spinner categories = activity.findViewById(R.id.category_selection);
        Spinner users = activity.findViewById(R.id.user_selection);
        // Picking category 1 loads its assignees. A count of 3 means position 0 plus two names.
        select(categories, 1);
        waitFor(() -> users.getCount() == 3);
        assertEquals("Rekha Vanshil", users.getItemAtPosition(1));
        // The user at position 2 does not match ticket 1, so the result is empty. The user at
        // position 1 does match, so the ticket comes back.
        select(users, 2);
        assertEquals(0, search(activity).getItemCount());
        select(users, 1);
        assertEquals(1, search(activity).getItemCount());

        // a cleared category and assignee stay cleared when the screen comes back
        select(categories, 3);
        // Category 3 matches no ticket. Setting both spinners back to position 0 clears the
        // filters, and the ticket shows again.
        assertEquals(0, search(activity).getItemCount());
        select(categories, 0);
        select(users, 0);
        assertEquals(1, search(activity).getItemCount());
        // a ticket with no priority still shows, in the list and its details
        server.seed.getAsJsonArray("support_tickets").get(0).getAsJsonObject().addProperty("PriorityId", 0);
        RecyclerView.Adapter<?> before = list.getAdapter();
        controller.pause().resume();
        waitFor(() -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list shows N/A for the missing priority, while the details screen leaves its
        // priority field empty.
        assertEquals("N/A", rowText(activity, 0, R.id.priority));
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 0);
        // Clicking the row starts the details screen through an Intent that Robolectric records
        // instead of launching. The test builds the activity from that recorded Intent.
        row.itemView.performClick();
        TicketsDetailsActivity details = Robolectric.buildActivity(TicketsDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView number = details.findViewById(R.id.ticket_no);
        // The details load after setup(), so the test waits for the ticket number before reading
        // the priority.
        waitFor(() -> number.getText().toString().equals("Ticket Details: 1"));
        assertEquals("", ((TextView) details.findViewById(R.id.priority_detail)).getText().toString());
    }

    /**
     * Selects an item in one spinner and waits until the next spinner in the chain holds more than
     * one entry, which means its dependent list has been fetched.
     */
    static void pick(Activity activity, int spinnerId, int position, int nextSpinnerId) {
        Spinner next = activity.findViewById(nextSpinnerId);
        select(activity.findViewById(spinnerId), position);
        waitFor(() -> next.getCount() > 1);
    }

    /**
     * Asserts that the newest dialog is an AlertDialog that is still showing, so a dismissed
     * dialog fails the test instead of being read.
     */
    static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    static String alertMessage() {
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks the positive button and idles the looper, so the button's handler, such as finishing
     * the activity, has run before the next assertion.
     */
    static void pressOk() {
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createdDeviceTicketIsStoredAndShowsInTheListAndItsDetails() {
        login("admin");
        ActivityController<TicketsActivity> listController = openList();
        TicketsActivity listActivity = listController.get();
        // The create button starts the form through a recorded Intent. The form is built from that
        // Intent, so it starts as the list would launch it.
        listActivity.findViewById(R.id.createNewTicket).performClick();
        Intent start = shadowOf(listActivity).getNextStartedActivity();
        ActivityController<CreateNewTicketActivity> controller = Robolectric.buildActivity(CreateNewTicketActivity.class, start).setup();
        CreateNewTicketActivity activity = controller.get();
        Spinner types = activity.findViewById(R.id.request_type);
        waitFor(() -> types.getCount() > 1);

        // Request type 1 fills the assignees. Device, area, circle, division, sub-division and
        // location cascade the same way, and each pick waits for the next spinner to load.
        pick(activity, R.id.request_type, 1, R.id.assigned_to);
        select(activity.findViewById(R.id.assigned_to), 1);
        select(activity.findViewById(R.id.priority), 2);
        pick(activity, R.id.device, 1, R.id.area);
        pick(activity, R.id.area, 1, R.id.circle);
        pick(activity, R.id.circle, 1, R.id.division);
        pick(activity, R.id.division, 1, R.id.sub_division);
        pick(activity, R.id.sub_division, 1, R.id.location);
        select(activity.findViewById(R.id.location), 2);
        ((TextView) activity.findViewById(R.id.ticket_description)).setText("Screen flickers");
        // leaving the screen and coming back keeps the choices usable
        controller.pause().resume();
        // Resuming brings up a dialog, and the submit waits until that dialog is no longer
        // showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.ticket_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The server numbers the new ticket 1001, and the loop below looks for that ID in the
        // seed.
        assertEquals("Ticket #1001 created", alertMessage());
        pressOk();
        assertTrue(activity.isFinishing());

        // The scan keeps the last ticket with ID 1001. If there is none it stays null, which
        // assertNotNull reports.
        JsonObject stored = null;
        for (JsonElement e : server.seed.getAsJsonArray("support_tickets")) {
            if (e.getAsJsonObject().get("ID").getAsInt() == 1001) stored = e.getAsJsonObject();
        }
        assertNotNull(stored);
        // The ticket is stored with a location code and the assignee's login, not the names the
        // spinners show.
        assertEquals("ATP-HE-02", stored.get("LocationId").getAsString());
        assertEquals("ts1", stored.get("assignee").getAsString());

        RecyclerView list = listActivity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> before = list.getAdapter();
        // The list only shows the new ticket after pause and resume reload it, and it then sits at
        // row 0.
        listController.pause().resume();
        waitFor(() -> list.getAdapter() != before);
        assertEquals("Ticket No: 1001", rowText(listActivity, 0, R.id.ticket_no));
        assertEquals("Device Issue - Receipt Printer", rowText(listActivity, 0, R.id.tv_subject));
        // Priority position 2 is shown as Medium.
        assertEquals("Medium", rowText(listActivity, 0, R.id.priority));

        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 0);
        row.itemView.performClick();
        TicketsDetailsActivity details = Robolectric.buildActivity(TicketsDetailsActivity.class,
                shadowOf(listActivity).getNextStartedActivity()).setup().get();
        TextView location = details.findViewById(R.id.tv_location);
        waitFor(() -> location.getText().length() > 0);
        assertEquals("Hill Market Kiosk", location.getText().toString());
        assertEquals("Receipt Printer", ((TextView) details.findViewById(R.id.types_name)).getText().toString());
        assertEquals("Screen flickers", ((TextView) details.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void submitRefusesEachMissingFieldInTurn() {
        login("officer1");
        CreateNewTicketActivity activity = Robolectric.buildActivity(CreateNewTicketActivity.class).setup().get();
        Spinner types = activity.findViewById(R.id.request_type);
        waitFor(() -> types.getCount() > 1);
        View submit = activity.findViewById(R.id.ticket_submit);

        // Each refused submit raises a toast naming the first missing field, in this order:
        // request type, assignee, priority, location, description.
        submit.performClick();
        assertEquals("Please Select a Request Type", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.request_type, 1, R.id.assigned_to);
        submit.performClick();
        assertEquals("Please Select a Assignor Name", ShadowToast.getTextOfLatestToast());
        select(activity.findViewById(R.id.assigned_to), 1);
        submit.performClick();
        assertEquals("Please Select a Priority Type", ShadowToast.getTextOfLatestToast());
        select(activity.findViewById(R.id.priority), 1);
        submit.performClick();
        assertEquals("Please Select a Location", ShadowToast.getTextOfLatestToast());

        // a type that needs no location goes straight to the description
        pick(activity, R.id.request_type, 3, R.id.assigned_to);
        select(activity.findViewById(R.id.assigned_to), 1);
        select(activity.findViewById(R.id.priority), 1);
        submit.performClick();
        assertEquals("Please Enter A Description", ShadowToast.getTextOfLatestToast());
        // The seed still holds only its two tickets, so none of the refused submits reached the
        // server.
        assertEquals(2, server.seed.getAsJsonArray("support_tickets").size());
    }
}
