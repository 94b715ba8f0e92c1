/*
 * Covers the stationary request screens as admin, signed in by the @Before method. It tests the
 * request list in view-all mode and for a single selected location, the check that From does not
 * come after To, and the received screen reached through menu item 1, where a request is approved.
 * It also tests the movement screen reached through menu item 2, with its location and item
 * filters. Each search replaces the RecyclerView's adapter, so tests keep the previous adapter and
 * wait for it to change before reading rows. row() lays the list out by hand, and text() reads a
 * view inside a row.
 */
package com.gardera.atp.stationary;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.stationary.movement.StationaryMovementActivity;
import com.gardera.atp.stationary.recevied.StationaryReceivedActivity;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class StationaryScreensTest extends AppTestCase {

    @Before
    public void signIn() {
        // Runs before every test, so each screen opens with admin logged in.
        login("admin");
    }

    @Test
    public void viewAllListsRecentRequestsAndFiltersByItemAndLocation() {
        // VIEW_ALL opens the list across all locations, with the location filter left editable as
        // text.
        StationaryActivity activity = Robolectric.buildActivity(StationaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationaryActivity.class).putExtra("VIEW_ALL", true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Spinner items = activity.findViewById(R.id.item_name);
        // Both the list adapter and the item spinner's four entries must arrive before the filters
        // are set.
        waitFor(() -> list.getAdapter() != null && items.getCount() == 4);
        assertEquals(3, list.getAdapter().getItemCount());

        items.setSelection(1);
        ((TextView) activity.findViewById(R.id.tv_filter)).setText("Hill East Kiosk");
        // The adapter before the search is kept, because the search's reply installs a new one.
        RecyclerView.Adapter<?> before = list.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = row(list, 0);
        assertEquals("Paper Roll", text(card, R.id.stationary_name));
        assertEquals("High", text(card, R.id.priority));
        assertEquals("Not Received", text(card, R.id.received));
        // A request that has not been received shows "N/A" as its receiver.
        assertEquals("N/A", text(card, R.id.received_by));

        // a request with no priority or received value yet still shows
        JsonObject paperRoll = server.seed.getAsJsonArray("stationary_requests").get(0).getAsJsonObject();
        // The seed object is edited in place, so the next search's reply lacks both keys. Priority
        // then shows "N/A" and received shows "Not Received".
        paperRoll.remove("priority");
        paperRoll.remove("received");
        RecyclerView.Adapter<?> filtered = list.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter() != filtered);
        card = row(list, 0);
        assertEquals("N/A", text(card, R.id.priority));
        assertEquals("Not Received", text(card, R.id.received));
    }

    @Test
    public void byLocationKeepsThePickedLocationOnSearch() {
        // With a selected location and machine in preferences, the screen opens limited to that
        // location and its filter disabled.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setSelectedLocation("Hill East Kiosk");
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setMachineCode("ATP-HE-01");
        StationaryActivity activity = Robolectric.buildActivity(StationaryActivity.class).setup().get();
        TextView location = activity.findViewById(R.id.tv_filter);
        assertEquals("Selected Location: Hill East Kiosk", location.getText().toString());
        assertFalse(location.isEnabled());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        RecyclerView.Adapter<?> before = list.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter() != before);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Searching again keeps the same two rows, so the search does not drop the fixed location.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void fromDateAfterToDateIsRefused() {
        StationaryActivity activity = Robolectric.buildActivity(StationaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationaryActivity.class).putExtra("VIEW_ALL", true)).setup().get();
        Calendar yesterday = Calendar.getInstance();
        // Yesterday goes in as To and today as From, so From is one day later.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The To and From labels show their pickers under the tags "DateDialog2" and "DateDialog".
        pickDate(activity, R.id.ticketing_to_date, "DateDialog2", yesterday);
        pickDate(activity, R.id.ticketing_from_date, "DateDialog", Calendar.getInstance());
        activity.findViewById(R.id.search).performClick();
        // Idling runs the click's posted work, so the toast exists before it is read.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("From date can't be greater than To date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivedShowsAUsersRequestsAndApprovesOne() {
        StationaryActivity stationary = Robolectric.buildActivity(StationaryActivity.class).setup().get();
        // Menu item 1 starts the received screen, and that recorded intent is passed to
        // buildActivity so its extras carry over.
        shadowOf(stationary).clickMenuItem(1);
        StationaryReceivedActivity activity = Robolectric.buildActivity(StationaryReceivedActivity.class,
                shadowOf(stationary).getNextStartedActivity()).setup().get();
        Spinner names = activity.findViewById(R.id.names);
        waitFor(() -> names.getCount() == 4);
        // Position 0 is not a user, and vo1 is the first name after it.
        assertEquals("vo1", names.getItemAtPosition(1));

        names.setSelection(1);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row of vo1's two requests is the Printer Ribbon, and its status button still
        // offers "Approve".
        View ribbon = row(list, 1);
        assertEquals("Printer Ribbon", text(ribbon, R.id.item_name));
        assertEquals("Approve", text(ribbon, R.id.status));
        ribbon.findViewById(R.id.status).performClick();
        // The status tap opens a MaterialDialog, and its positive button sends the approval.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Approve Printer Ribbon", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "Approved Printer Ribbon for vo1".equals(ShadowToast.getTextOfLatestToast()));
        // Seed index 1 is the ribbon. It is now approved, its received value is the string "True",
        // and received_by is the signed-in admin.
        JsonObject stored = server.seed.getAsJsonArray("stationary_requests").get(1).getAsJsonObject();
        assertEquals(true, stored.get("approved").getAsBoolean());
        assertEquals("True", stored.get("received").getAsString());
        assertEquals("admin", stored.get("received_by").getAsString());
    }

    @Test
    public void movementSearchesByLocationAndItem() {
        StationaryActivity stationary = Robolectric.buildActivity(StationaryActivity.class).setup().get();
        shadowOf(stationary).clickMenuItem(2);
        StationaryMovementActivity activity;
        // While the test thread holds the server's lock, the server cannot reply, so the activity
        // is built and the search clicked before any list arrives.
        synchronized (server) { // the search goes before the lists arrive
            activity = Robolectric.buildActivity(StationaryMovementActivity.class,
                    shadowOf(stationary).getNextStartedActivity()).setup().get();
            activity.findViewById(R.id.search).performClick();
        }
        Spinner locations = activity.findViewById(R.id.locations);
        Spinner items = activity.findViewById(R.id.items);
        Spinner statuses = activity.findViewById(R.id.status);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Seven locations, four items and four statuses are loaded.
        waitFor(() -> list.getAdapter() != null && locations.getCount() == 7 && items.getCount() == 4 && statuses.getCount() == 4);
        assertEquals("a search before the lists arrive has no filter", 3, list.getAdapter().getItemCount());

        locations.setSelection(1);
        RecyclerView.Adapter<?> all = list.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter() != all);
        // Location row 1 narrows three movements to two.
        assertEquals(2, list.getAdapter().getItemCount());

        // Item row 3 combined with location row 1 leaves one movement.
        items.setSelection(3);
        RecyclerView.Adapter<?> before = list.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter() != before);
        View movement = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Receipt Book", text(movement, R.id.item_name));
        assertEquals("Harbour Kiosk", text(movement, R.id.from));
        assertEquals("Hill East Kiosk", text(movement, R.id.to));
        assertEquals("Damaged", text(movement, R.id.item_status));
    }

    /** Opens the date label's picker, taps the day and confirms, as a user does. */
    static void pickDate(StationaryActivity activity, int label, String tag, Calendar day) {
        // The picker is looked up through the platform fragment manager by the given tag after the
        // click's work has run.
        activity.findViewById(label).performClick();
        shadowOf(activity.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        // Calendar.MONTH is zero-based and is passed on unchanged.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The OK button confirms the day, and the second idle lets the date callback update the
        // label.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    public static View row(RecyclerView list, int position) {
        // The list is measured at exactly 1080 by 4000 px and laid out so the layout manager binds
        // rows. findViewByPosition returns null for a position that is not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static String text(View row, int id) {
        // Throws NullPointerException if the row lacks the id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
