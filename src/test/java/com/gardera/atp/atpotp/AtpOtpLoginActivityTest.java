/*
 * Checks the machine login screen for the signed-in user's area: it lists each machine with its
 * login and logout times for today, then for a day chosen through onDateSet and loaded with the
 * search button.
 */
package com.gardera.atp.atpotp;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.utils.PreferenceUtil;
import com.lucasurbas.listitemview.ListItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

public class AtpOtpLoginActivityTest extends AppTestCase {

    /** "location : machine | login | logout" of the row at position. */
    private static String row(AtpOtpLoginActivity activity, int position) {
        // Returns null for a position not yet bound, so callers first wait until that position
        // exists.
        RecyclerView.ViewHolder holder = activity.mRecyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.item_machine_code)).getText() + " | "
                + ((ListItemView) holder.itemView.findViewById(R.id.item_login)).getSubtitle() + " | "
                + ((ListItemView) holder.itemView.findViewById(R.id.item_log_out)).getSubtitle();
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void listsEachMachineOfTheAreaForTodayAndForAPickedDay() {
        login("supervisor1");
        // Row 0 shows this machine code, the one stored in preferences.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setMachineCode("ATP-HE-01");
        AtpOtpLoginActivity activity = Robolectric.buildActivity(AtpOtpLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AtpOtpLoginActivity.class)).setup().get();
        // Waiting until position 3 is bound means all four rows are on screen.
        waitFor(() -> activity.mRecyclerView.findViewHolderForAdapterPosition(3) != null);

        assertEquals(4, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals("Hill East Kiosk : ATP-HE-01 | 09:05 AM | 01:30 PM", row(activity, 0));
        assertEquals("Hill West Kiosk : ATP-HW-01 | Not logged in | Not logged out", row(activity, 2));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Months are passed zero-based, so getMonthValue() minus one. The label shows the month
        // one-based, as day/month/year with no zero padding.
        activity.onDateSet(null, yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        assertEquals(yesterday.getDayOfMonth() + "/" + yesterday.getMonthValue() + "/" + yesterday.getYear(),
                activity.mLogDate.getText().toString());
        activity.findViewById(R.id.search).performClick();
        // The search reloads the list asynchronously, so the test waits until row 2 shows the
        // picked day's login time.
        waitFor(() -> activity.mRecyclerView.findViewHolderForAdapterPosition(2) != null
                && row(activity, 2).equals("Hill West Kiosk : ATP-HW-01 | 08:55 AM | Not logged out"));
    }
}
