/*
 * Robolectric tests of the login and logout log for one location: which events each user sees for
 * today and for a chosen day, the message for a day with no events, saving the table as a picture
 * only with storage permission, and the menu link to the ATP OTP log. open() logs in, sets the
 * preferences and intent extras a location tile would, then builds the activity; rows() turns the
 * table into one string to compare.
 */
package com.gardera.atp.loginoutlogs;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.atpotp.AtpOtpLoginActivity;
import com.gardera.atp.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LogActivityTest extends AppTestCase {

    /** Opens the login-time log as a location tile does when no other mode is set. */
    private static LogActivity open(String user) {
        login(user);
        PreferenceUtil preferences = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // The mode flag is off, and the stored location and code match the intent extras.
        preferences.setDcr(false);
        preferences.setMachineCode("ATP-HE-01");
        preferences.setSelectedLocation("Hill East Kiosk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogActivity.class)
                .putExtra("location", "Hill East Kiosk").putExtra("machine_code", "ATP-HE-01").putExtra("id", "Hill East Kiosk");
        return Robolectric.buildActivity(LogActivity.class, intent).setup().get();
    }

    /** The shown text of each log row (the header row left out). */
    private static String rows(LogActivity activity) {
        StringBuilder shown = new StringBuilder();
        // Starts at 1 to skip the header row; only visible login and logout texts count, each
        // followed by ';', so a row showing just "Logged in at 09:05 AM" adds "Logged in at 09:05
        // AM;".
        for (int i = 1; i < activity.mTableContainer.getChildCount(); i++) {
            TableRow row = (TableRow) activity.mTableContainer.getChildAt(i);
            for (int id : new int[]{R.id.login, R.id.logout}) {
                TextView text = row.findViewById(id);
                if (text.getVisibility() == View.VISIBLE) shown.append(text.getText()).append(';');
            }
        }
        return shown.toString();
    }

    @Test
    public void xiphiasUserSeesEveryEventOfTheDayAndOfAPickedDay() {
        LogActivity activity = open("supervisor1");
        // More than one child means at least one log row follows the header.
        waitFor(() -> activity.mTableContainer.getChildCount() > 1);
        // This user gets every login and logout of today, in order.
        assertEquals("Logged in at 09:05 AM;Logged out at 01:30 PM;Logged in at 02:10 PM;", rows(activity));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The month passed counts from zero, hence getMonthValue() - 1, while the label shows
        // day/month/year with the month counted from one.
        activity.onDateSet(null, yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        assertEquals("Selected date: " + yesterday.getDayOfMonth() + "/" + yesterday.getMonthValue() + "/" + yesterday.getYear(),
                activity.mLogDate.getText().toString());
        activity.mSearch.performClick();
        // The reply replaces the rows, so the whole string is polled until it shows only that
        // day's events.
        waitFor(() -> rows(activity).equals("Logged in at 09:00 AM;Logged out at 05:45 PM;"));
    }

    @Test
    public void otherUsersSeeTheFirstLoginOnly() {
        LogActivity activity = open("officer1");
        waitFor(() -> activity.mTableContainer.getChildCount() > 1);
        // This user sees only the day's first login.
        assertEquals("Logged in at 09:05 AM;", rows(activity));
    }

    @Test
    public void aDayWithoutEventsIsReported() {
        LogActivity activity = open("supervisor1");
        waitFor(() -> activity.mTableContainer.getChildCount() > 1);
        // A day with no events: the reply shows a snackbar and hides the progress bar.
        activity.onDateSet(null, 2020, 0, 1);
        activity.mSearch.performClick();
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("No log found for this date",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
    }

    @Test
    public void tappingTheTitleSavesTheTableAsAPictureOnlyWithPermission() {
        LogActivity activity = open("supervisor1");
        waitFor(() -> activity.mTableContainer.getChildCount() > 1);
        // Without storage permission the title tap only shows a toast.
        activity.mToolbar.performClick();
        assertEquals("Don't have permission", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // With permission the next tap writes one non-empty picture to the public pictures folder,
        // polled for since the write need not end with the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.mToolbar.performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        waitFor(() -> pictures.listFiles() != null && pictures.listFiles().length == 1 && pictures.listFiles()[0].length() > 0);
    }

    @Test
    public void theOptionsMenuOpensTheAtpOtpLog() {
        LogActivity activity = open("supervisor1");
        // The menu item records a start of AtpOtpLoginActivity on the shadow.
        shadowOf(activity).clickMenuItem(R.id.action_atp_login);
        assertEquals(AtpOtpLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
