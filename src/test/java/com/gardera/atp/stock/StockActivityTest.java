/*
 * Starts the stock screen and checks its resting state: the toolbar shows a placeholder title and
 * the progress bar is GONE, so no load appears to be running.
 */
package com.gardera.atp.stock;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.gardera.atp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StockActivityTest {

    @Test
    public void opensWithItsToolbarAndNoProgress() {
        // setup() runs create, start and resume, so the layout is inflated before the views are
        // looked up.
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        assertEquals("Coming Soon!", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
