/*
 * Checks the consumer bill search screen by reading the subtitles of its result fields after a
 * search. The searchAt helper logs in, waits for the location spinner to get an adapter, selects
 * the named location, types the consumer number and presses search without waiting, leaving each
 * test to wait for its own sign of a reply.
 */
package com.gardera.atp.consumer;

import android.widget.SpinnerAdapter;

import com.gardera.atp.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ConsumerSearchActivityTest extends AppTestCase {

    private ConsumerSearchActivity searchAt(String location, String consumerNumber) {
        login("admin");
        ConsumerSearchActivity activity = Robolectric.buildActivity(ConsumerSearchActivity.class).setup().get();
        waitFor(() -> activity.mLocationName.getAdapter() != null);
        SpinnerAdapter locations = activity.mLocationName.getAdapter();
        // Every location whose text matches is selected, so the last match wins, and if none
        // matches the spinner keeps its default selection.
        for (int i = 0; i < locations.getCount(); i++) {
            if (locations.getItem(i).equals(location)) activity.mLocationName.setSelection(i);
        }
        activity.mSearch.setText(consumerNumber);
        activity.mSearchBtn.performClick();
        return activity;
    }

    @Test
    public void searchShowsTheConsumersLatestBillAtTheLocation() {
        ConsumerSearchActivity activity = searchAt("Hill East Kiosk", "HE1001");
        // The bill number subtitle starts empty, so waiting for it to be non-empty waits for the
        // reply.
        waitFor(() -> !activity.mBillNumber.getSubtitle().isEmpty());
        assertEquals("7102", activity.mBillNumber.getSubtitle());
        assertEquals("400101", activity.mConsumerId.getSubtitle());
        assertEquals("HE1001", activity.mConsumerNumber.getSubtitle());
        assertEquals("Sanjay Pradhul", activity.mConsumerName.getSubtitle());
        assertEquals("2024-05-05", activity.mBillDate.getSubtitle());
        assertEquals("2024-05-20", activity.mDueDate.getSubtitle());
        assertEquals("1240.50", activity.mTotalAssessment.getSubtitle());
        // Amounts are pinned exactly as shown, so "1240.50" and "155.0" keep their different
        // decimal forms.
        assertEquals("155.0", activity.mTotalArrear.getSubtitle());
        assertEquals("248", activity.mKwhUnit.getSubtitle());
        assertEquals("271", activity.mKvahUnit.getSubtitle());
    }

    @Test
    public void searchBeforeTheLocationsArriveDoesNothing() {
        login("admin");
        // The activity is only created, not started or resumed, and search is pressed before any
        // location list can have arrived.
        ConsumerSearchActivity activity = Robolectric.buildActivity(ConsumerSearchActivity.class).create().get();
        activity.mSearch.setText("HE1001");
        activity.mSearchBtn.performClick();
        // With no location to search in, the result fields keep their empty subtitles.
        assertEquals("", activity.mBillNumber.getSubtitle());
    }

    @Test
    public void aConsumerWithNoBillAtTheLocationShowsTheServersMessage() {
        ConsumerSearchActivity activity = searchAt("Hill East Kiosk", "HE2015");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No bill found for consumer HE2015 at Hill East Kiosk", ShadowToast.getTextOfLatestToast());
        // A server refusal shows its message as a toast and fills none of the fields.
        assertEquals("", activity.mBillNumber.getSubtitle());
    }
}
