/*
 * Robolectric tests of the device request list as admin, in view-all mode with user and item
 * filters and in by-location mode. Each test waits until the server replies have filled the list
 * and both spinners, then reads rows through the row and text helpers of the stationary screen
 * tests.
 */
package com.gardera.atp.item;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.gardera.atp.stationary.StationaryScreensTest.row;
import static com.gardera.atp.stationary.StationaryScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ItemActivityTest extends AppTestCase {

    /**
     * Runs before each test, so every screen opens as admin.
     */
    @Before
    public void signIn() {
        login("admin");
    }

    @Test
    public void viewAllListsDeviceRequestsAndNarrowsByUserThenItem() {
        ItemActivity activity = Robolectric.buildActivity(ItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("VIEW_ALL", true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Spinner items = activity.findViewById(R.id.item_name);
        Spinner names = activity.findViewById(R.id.names);
        // Four entries in each spinner and three requests in the list show that all the first
        // replies are in.
        waitFor(() -> list.getAdapter() != null && items.getCount() == 4 && names.getCount() == 4);
        assertEquals(3, list.getAdapter().getItemCount());

        RecyclerView.Adapter<?> all = list.getAdapter();
        // Choosing a user reloads the list by itself, with no search tap, leaving two requests.
        names.setSelection(1);
        waitFor(() -> list.getAdapter() != all && list.getAdapter().getItemCount() == 2);
        // The spinner reports the pick twice under Robolectric; let the second reply land first.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);

        // The item choice takes effect only through the search button, which sets a new adapter;
        // one request matches both filters.
        items.setSelection(1);
        RecyclerView.Adapter<?> byUser = list.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter() != byUser);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Thermal Printer", text(row(list, 0), R.id.item_name));
        assertEquals("vo1", text(row(list, 0), R.id.user_name));
        assertEquals("Pending", text(row(list, 0), R.id.status));
    }

    @Test
    public void byLocationShowsOnlyThePickedLocation() {
        // The screen is limited to this stored location and shows it in a label that cannot be
        // tapped.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setSelectedLocation("Hill East Kiosk");
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setMachineCode("ATP-HE-01");
        ItemActivity activity = Robolectric.buildActivity(ItemActivity.class).setup().get();
        TextView location = activity.findViewById(R.id.tv_filter);
        assertEquals("Selected Location: Hill East Kiosk", location.getText().toString());
        assertFalse(location.isEnabled());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Spinner names = activity.findViewById(R.id.names);
        // In this mode the user spinner has three entries and the list two requests, the second
        // one approved.
        waitFor(() -> list.getAdapter() != null && names.getCount() == 3);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Approved", text(row(list, 1), R.id.status));
    }
}
