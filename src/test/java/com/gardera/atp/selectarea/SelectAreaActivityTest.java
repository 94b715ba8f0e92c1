/*
 * Walks the location picker screen through its modes: the DCR, MCR and zero-billing flags set in
 * preferences before launch, and a cashier login with no flag. Each test waits for spinner lists
 * from the fake server and narrows area, circle, division and subdivision with pick(). It then
 * reads the tiles' titles and background drawables, and taps a tile to see which activity would
 * start and with which extras. The 1600dp-tall screen configuration gives room for the tiles that
 * are read by position.
 */
package com.gardera.atp.selectarea;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.loginoutlogs.LogActivity;
import com.gardera.atp.monthlydcr.MonthlyDcr;
import com.gardera.atp.newdcrreport.SritDcrReportActivity;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kept out of src/test/java until SelectAreaActivity compiles: it opens CashierActivity, CashierAdminActivity,
 * StationaryActivity, InspectionActivity and ItemActivity of other areas. Move it to src/test/java then.
 */
@Config(qualifiers = "h1600dp")
public class SelectAreaActivityTest extends AppTestCase {

    /** Logs in, sets the mode flag as the dashboard does, and opens the picker with no extras. */
    private static SelectAreaActivity open(String user, Consumer<PreferenceUtil> mode) {
        // The mode flag is written before the activity is built, so it is already in place when
        // the activity is created.
        login(user);
        mode.accept(PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()));
        return Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
    }

    /**
     * Picks the given rows of the spinners from the one at level (0 area ... 3 subdivision), each once its list has come. A pick is
     * made as the dropdown makes it: setSelection(position, false), since Robolectric's one-argument form also calls
     * the listener at once, which a device never does; and the server's lock is held while the screen settles, so
     * replies come after the frames the pick causes, as on a device.
     */
    private static void pick(SelectAreaActivity activity, int level, int... rows) {
        // Array index equals level: 0 area, 1 circle, 2 division, 3 subdivision. rows[i] goes to
        // spinner level+i, so pick(activity, 1, 1, 1, 1) sets circle, division and subdivision to
        // row 1 each. A level plus row count above four throws ArrayIndexOutOfBoundsException.
        AppCompatSpinner[] spinners = {activity.mAreaSelection, activity.mCircleSelection,
                activity.mDivisionSelection, activity.mSubDivisionSelection};
        for (int i = 0; i < rows.length; i++) {
            AppCompatSpinner spinner = spinners[level + i];
            int row = rows[i];
            // Row 0 is a prompt entry such as "--Select Division--", so real choices start at 1,
            // and a spinner must hold more than row entries before the pick.
            waitFor(() -> spinner.getCount() > row);
            synchronized (server) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                spinner.setSelection(row, false);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
    }

    private static String tile(SelectAreaActivity activity, int position) {
        // Returns null while the row is not yet bound, so waits can poll this without throwing.
        RecyclerView.ViewHolder holder = activity.mRecyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    private static int tileColour(SelectAreaActivity activity, int position) {
        // Gives the drawable resource the tile background was created from, for comparison with
        // R.drawable ids. It throws if the row is not bound.
        return shadowOf(activity.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.getBackground()).getCreatedFromResId();
    }

    private static Intent tap(SelectAreaActivity activity, int position) {
        // Returns the intent recorded for startActivity, or null if the click started nothing.
        activity.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dcrModeNarrowsTheLocationsStepByStepAndOpensTheDcrReport() {
        SelectAreaActivity activity = open("supervisor1", preferences -> preferences.setDcr(true));
        // In DCR mode the title carries today's date in the Util.getDateForUser format.
        assertEquals("DCR Log (" + Util.getDateForUser() + ")", activity.mToolbar.getTitle().toString());
        // Two entries means the prompt plus one area.
        waitFor(() -> activity.mAreaSelection.getCount() == 2);
        assertEquals("North Zone", activity.mAreaSelection.getItemAtPosition(1));

        pick(activity, 0, 1);
        // Choosing the single area shows four locations.
        waitFor(() -> "Locations ( 4 )".equals(activity.tvLocationCount.getText().toString()));
        pick(activity, 1, 1, 1, 1);
        // Row 1 at circle, division and subdivision leaves two locations. The wait also needs tile
        // 1 bound, because its colour is read below.
        waitFor(() -> "Locations ( 2 )".equals(activity.tvLocationCount.getText().toString()) && tile(activity, 1) != null);
        assertEquals("Hill East Kiosk", tile(activity, 0));
        // Inside an office and logged in today: light green; outside and logged in: green.
        assertEquals(R.drawable.gradient_light_green_button_background, tileColour(activity, 0));
        assertEquals(R.drawable.gradient_green_button_background, tileColour(activity, 1));

        Intent started = tap(activity, 0);
        assertEquals(SritDcrReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Hill East Kiosk", started.getStringExtra("location"));
        // Besides the location extra, the tap stores the tile's machine code in preferences.
        assertEquals("ATP-HE-01", PreferenceUtil.getInstance(activity).getMachineCode());
    }

    @Test
    public void mcrModeTotalsThePickedMonthForTheChosenAreaAndOpensTheMonthlyReport() {
        // Each string closes machine_code and adds _payamt when spliced into the JSON. The result
        // is one 100.00 payment for ATP-HE-01 and one 40.00 payment for ATP-HB-01, both on
        // 2024-03-15.
        for (String payment : new String[]{"ATP-HE-01\",\"_payamt\":\"100.00", "ATP-HB-01\",\"_payamt\":\"40.00"}) {
            server.seed.getAsJsonArray("srit_payments").add(JsonParser.parseString("{\"machine_code\":\"" + payment
                    + "\",\"date\":\"2024-03-15\",\"_paymode\":\"CASH\",\"_status\":1}"));
        }
        SelectAreaActivity activity = open("admin", preferences -> preferences.setMcr(true));
        assertEquals("Summary Report (MCR)", activity.mToolbar.getTitle().toString());

        activity.mFromMonth.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog") != null);
        AlertDialog picker = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MonthYearPickerDialog")).getDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(3);
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(2024);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "March 2024".equals(activity.mFromMonth.getSubtitle()));
        activity.btnMonthSearch.performClick();
        // With no area chosen, 100.00 + 40.00 = 140.00 across two receipts.
        waitFor(() -> "₹ 140.00".equals(activity.tv_total_collections.getText().toString()));
        assertEquals("2", activity.tv_total_receipts.getText().toString());

        pick(activity, 0, 1);
        // Area row 1 keeps only ATP-HE-01's 100.00, so ATP-HB-01 lies outside that area in the
        // seed.
        waitFor(() -> "₹ 100.00".equals(activity.tv_total_collections.getText().toString()));
        assertEquals("1", activity.tv_total_receipts.getText().toString());

        // Subdivision row 2 instead of 1 narrows the list to Hill West Kiosk.
        pick(activity, 1, 1, 1, 2);
        waitFor(() -> "Hill West Kiosk".equals(tile(activity, 0)));
        // Inside an office and not logged in today: orange.
        assertEquals(R.drawable.gradient_orange_button_background, tileColour(activity, 0));
        // In MCR mode a tile opens the monthly report.
        assertEquals(MonthlyDcr.class.getName(), tap(activity, 0).getComponent().getClassName());
    }

    @Test
    public void zeroBillingModeShowsTheLocationsWithoutABillTodayAndOpensTheirReport() {
        SelectAreaActivity activity = open("supervisor1", preferences -> preferences.setBillingZero(true));
        assertEquals("Zero Billing Locations (" + Util.getDateForUser() + ")", activity.mToolbar.getTitle().toString());
        // Three locations have no bill today before any narrowing.
        waitFor(() -> "Locations ( 3 )".equals(activity.tvLocationCount.getText().toString()));

        // Row 1 at all four levels leaves only Hill Market Kiosk.
        pick(activity, 0, 1, 1, 1, 1);
        waitFor(() -> "Locations ( 1 )".equals(activity.tvLocationCount.getText().toString()) && tile(activity, 0) != null);
        assertEquals("Hill Market Kiosk", tile(activity, 0));
        assertEquals(R.drawable.gradient_red_button_background, tileColour(activity, 0));
        Intent started = tap(activity, 0);
        assertEquals(SritDcrReportActivity.class.getName(), started.getComponent().getClassName());
        // Here the machine code travels as an intent extra.
        assertEquals("ATP-HE-02", started.getStringExtra("machine_code"));
    }

    @Test
    public void aCashierStartsAtDivisionsAndATileOpensTheLoginTimeLog() {
        SelectAreaActivity activity = open("cashier1", preferences -> { });
        // A cashier's list starts at divisions: the prompt plus two divisions, with the area
        // container hidden.
        waitFor(() -> activity.mDivisionSelection.getCount() == 3);
        assertEquals("--Select Division--", activity.mDivisionSelection.getItemAtPosition(0));
        assertEquals(View.GONE, activity.mAreaContainer.getVisibility());

        // Level 2 sends row 2 to divisions and row 1 to subdivisions.
        pick(activity, 2, 2, 1);
        waitFor(() -> "River Bank Kiosk".equals(tile(activity, 0)));
        assertEquals(LogActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
    }
}
