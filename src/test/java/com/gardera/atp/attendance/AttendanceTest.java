/*
 * Covers attendance: an employee marks their own attendance with a location fix and a camera
 * photo, and an overview shows every employee for a picked day with a pie chart of statuses. A
 * high-authority user approves a pending record with a reason. The tests play the system's part by
 * granting permissions, feeding a location fix, writing the photo file and returning the camera
 * result. They check both the screens and the rows in the server's seed data. `click` idles the
 * main looper after each tap so the next tap is taken.
 */
package com.gardera.atp.attendance;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.LocationEnableActivity;
import com.gardera.atp.R;
import com.gardera.atp.utils.Util;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceTest extends AppTestCase {

    @Test
    public void marksMyAttendanceWithLocationAndPhoto() throws Exception {
        login("vo1");
        MyAttendanceActivity activity = Robolectric.buildActivity(MyAttendanceActivity.class).setup().get();
        // The details card is shown once today's record has loaded; before marking, the status is
        // ABSENT.
        waitFor(() -> activity.attendance_details.getVisibility() == View.VISIBLE);
        assertEquals("ABSENT", activity.tv_status.getText().toString());

        // First use: the fab asks for the camera and location; the user allows both.
        click(activity.findViewById(R.id.fab));
        // Grants exactly the permissions the fab asked for, then delivers the result as the system
        // would, with both granted.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Location here = new Location("fused");
        here.setLatitude(23.4202);
        here.setLongitude(85.4401);
        // Sending one fix to the activity's location callback moves the flow on to the camera.
        activity.mLocationCallback.onLocationResult(LocationResult.create(Collections.singletonList(here)));

        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries the output Uri. The test writes the photo under the cache's
        // images folder, named by the Uri's last path segment, before returning the result.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // These bytes are checked again below, Base64-encoded, against the server row.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "images/" + output.getLastPathSegment()))) {
            out.write(photo);
        }
        // Returning RESULT_OK to the camera request continues the marking flow, which then asks
        // for confirmation.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> activity.tv_status.getText().toString().equals("PRESENT- NOT APPROVED"));
        assertEquals("Not Approved", activity.tv_approvedStatus.getText().toString());

        // Finds the server row for this user under today's date, formatted by Util as the app
        // formats it.
        JsonObject row = row("vo1", Util.getTodaysDateModified());
        // The server holds the photo as Base64 of the exact file bytes.
        assertEquals(Base64.getEncoder().encodeToString(photo), row.get("photo").getAsString());
        assertEquals("Marked at North Zone Office", row.get("remarks").getAsString());

        // The card opens the record; an employee who is no high authority is offered no Approve.
        click(activity.attendance_details);
        AttendanceDetailsActivity details = Robolectric.buildActivity(AttendanceDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Marked at North Zone Office", details.tv_remarks.getText().toString());
        assertEquals(View.GONE, details.bn_approve.getVisibility());
    }

    @Test
    public void markingWithLocationOffOpensTheLocationScreen() {
        login("supervisor1");
        // With both permissions granted up front, the fab does not ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        MyAttendanceActivity activity = Robolectric.buildActivity(MyAttendanceActivity.class).setup().get();
        // Location is switched off, so the fab opens LocationEnableActivity instead of starting a
        // fix.
        shadowOf((LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE)).setLocationEnabled(false);
        click(activity.findViewById(R.id.fab));
        assertEquals(LocationEnableActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overviewShowsEveryEmployeeAndThePieOfStatuses() {
        login("admin");
        AdminAttendanceActivity activity = Robolectric.buildActivity(AdminAttendanceActivity.class).setup().get();
        waitFor(() -> activity.mRecyclerView.getAdapter() != null);
        // The month argument is zero-based, so 4 picks the fifth month; the subtitle shows it as
        // dd/MM/yyyy.
        pickDate(activity, 2024, 4, 6);
        // 10 + 1 + 1 = 12 statuses, matching the 12 employee cells counted below.
        waitFor(() -> slices(activity).equals("{Absent=10.0, Present=1.0, PRESENT- NOT APPROVED=1.0}"));
        assertEquals("Selected date: 06/05/2024", activity.mFromDate.getSubtitle());
        assertEquals(12, activity.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void highAuthorityApprovesAPendingRecordWithAReason() {
        login("gmadm1");
        ActivityController<AdminAttendanceActivity> controller = Robolectric.buildActivity(AdminAttendanceActivity.class).setup();
        AdminAttendanceActivity overview = controller.get();
        waitFor(() -> overview.mRecyclerView.getAdapter() != null);
        pickDate(overview, 2024, 4, 7);
        // 11 absent plus the one pending record make the 12 employees of the overview.
        waitFor(() -> slices(overview).equals("{Absent=11.0, PRESENT- NOT APPROVED=1.0}"));
        RecyclerView grid = overview.mRecyclerView;
        View cell = null;
        // Scans the laid-out cells for the employee whose record is pending; only children already
        // laid out are searched.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (((TextView) child.findViewById(R.id.title)).getText().toString().equals("Pooja Keswin")) cell = child;
        }
        assertNotNull(cell);
        cell.performClick();
        Intent started = shadowOf(overview).getNextStartedActivity();

        AttendanceDetailsActivity details = Robolectric.buildActivity(AttendanceDetailsActivity.class, started).setup().get();
        assertEquals("PRESENT- NOT APPROVED", details.tv_status.getText().toString());
        assertEquals(View.VISIBLE, details.bn_approve.getVisibility());
        // With the record still pending, the approve button shows and the container stays hidden.
        assertEquals(View.GONE, details.container.getVisibility());

        click(details.bn_approve);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Applying with an empty reason is refused with a toast, and the dialog stays open for the
        // second try.
        dialog.findViewById(R.id.apply).performClick();
        assertEquals("Please write a reason", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.reason)).setText("Was at a kiosk visit");
        dialog.findViewById(R.id.apply).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the approval finishes the details screen.
        assertTrue(details.isFinishing());

        // The reason is stored on that employee's server row for the picked day.
        assertEquals("Was at a kiosk visit", row("sm1", "2024-05-07").get("reason").getAsString());

        // Back on the overview, the approved record counts as present.
        controller.pause().resume();
        waitFor(() -> slices(overview).equals("{Absent=11.0, Present=1.0}"));
    }

    /** Picks a date in the screen's date picker as a user does: tap the date row, a day, then OK. */
    private static void pickDate(Activity activity, int year, int month, int day) {
        click(activity.findViewById(R.id.date));
        // The picker is found by its "FromDateDialog" tag on the framework fragment manager, so it
        // must be shown under that tag.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("FromDateDialog");
        // Selecting the day only sets it in the picker; the OK click sends it to the activity.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    /** The pie chart's slices as label=count. */
    private static String slices(AdminAttendanceActivity activity) {
        // LinkedHashMap keeps the dataset's entry order, so the string can be compared exactly and
        // order counts.
        Map<String, Float> slices = new LinkedHashMap<>();
        // Returns an empty string until the chart has data, so a waitFor on a full string keeps
        // polling.
        if (activity.pieChartDay.getData() == null) return "";
        for (PieEntry entry : activity.pieChartDay.getData().getDataSet().getEntries()) {
            slices.put(entry.getLabel(), entry.getValue());
        }
        return slices.toString();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run once more. */
    private static void click(View view) {
        view.performClick();
        // Idling runs the tasks queued on the main looper, the step the next tap needs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the seeded attendance rows by user and date; a missing pair throws an
     * AssertionError naming both, failing the test.
     */
    private static JsonObject row(String userId, String date) {
        for (JsonElement element : server.seed.getAsJsonArray("attendance")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("user_id").getAsString().equals(userId) && row.get("date").getAsString().equals(date)) return row;
        }
        throw new AssertionError("no attendance of " + userId + " on " + date);
    }
}
