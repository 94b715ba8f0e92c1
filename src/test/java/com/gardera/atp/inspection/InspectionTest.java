/*
 * Robolectric tests of the inspection screens: creating a report with ratings, an action, a
 * comment and a camera photo, refusing an incomplete one, and listing reports across all locations
 * over picked dates. pickLocation writes the location choice straight into preferences, while the
 * checklist, reports and photos come from the server, whose "inspection_reports" array in
 * server.seed shows what was stored. Replies are asynchronous, so each check polls with waitFor,
 * and rows are read only after listOf has laid the recycler out, since row() needs its view holder
 * to exist.
 */
package com.gardera.atp.inspection;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make Bitmap pixels real, so the JPEG written as the camera's picture and the
 * pixel read back from the shown photo carry actual colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectionTest extends AppTestCase {

    /** Logs in and picks a location the way the dashboard and SelectAreaActivity do in inspection mode. */
    private static void pickLocation(String location, String machineCode) {
        PreferenceUtil preferences = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // Set before building an activity so it starts with this mode, location and code; the
        // tests call login before this.
        preferences.setInspection(true);
        preferences.setSelectedLocation(location);
        preferences.setMachineCode(machineCode);
    }

    /** The list with its adapter set, laid out tall enough to hold every row. */
    private static RecyclerView listOf(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for both the adapter and visibility, then lays out 1080 by 8000 pixels so each row
        // gets a view holder.
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for a row that was not laid out, so this throws unless listOf ran after the
        // last data change.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads one text per adapter item in position order, so every row must have been laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), id));
        return texts;
    }

    private static JsonArray reports() {
        return server.seed.getAsJsonArray("inspection_reports");
    }

    @Test
    public void createdReportWithACameraPhotoShowsInTheListAndItsDetails() throws Exception {
        login("admin");
        pickLocation("Hill East Kiosk", "ATP-HE-01");
        // Granted before the photo button is used, whose flow below ends in a camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        InspectionActivity create = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        RecyclerView checklist = listOf(create);
        // The checklist has three items; each gets a rating below, and the third also an action.
        assertEquals(3, checklist.getAdapter().getItemCount());
        // Ratings 5, 4 and 2 sum to 11, and 11 / 3 is about 3.67; the stored overall rating is
        // then expected as "4".
        int[] ratings = {5, 4, 2};
        for (int i = 0; i < ratings.length; i++) {
            ((RatingBar) row(checklist, i).findViewById(R.id.inspection_rating)).setRating(ratings[i]);
        }
        ((Spinner) row(checklist, 2).findViewById(R.id.inspection_action)).setSelection(2);
        ((TextView) create.findViewById(R.id.inspection_comment)).setText("Router cable loose");

        // The photo button asks first in a dialog; its positive button starts the camera for a
        // result, recorded by the shadow instead of launched.
        create.findViewById(R.id.fab).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes its picture to the file behind the shared Uri (file_paths.xml maps
        // it to the cache folder), then answers RESULT_OK.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A plain green 640 by 480 picture, so its colour can still be told after JPEG compression
        // and reloading.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(new File(create.getCacheDir(), output.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK makes the screen take the picture from the cache file, giving one
        // entry in the photo list.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(1, ((RecyclerView) create.findViewById(R.id.recycler_view2)).getAdapter().getItemCount());

        create.findViewById(R.id.bn_submit).performClick();
        // The submission reply is awaited, and confirming its alert finishes the screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Inspection report submitted", ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(create.isFinishing());
        // In the last stored report the overall rating is kept as text and the third line's action
        // as spinner position 2.
        JsonObject stored = reports().get(reports().size() - 1).getAsJsonObject();
        assertEquals("4", stored.get("overallRating").getAsString());
        assertEquals(2, stored.getAsJsonArray("lines").get(2).getAsJsonObject().get("Action").getAsInt());

        // The high-authority list shows the new report first, with its rating out of 5.
        InspectionListActivity list = Robolectric.buildActivity(InspectionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectionListActivity.class).putExtra("ISHIGHAUTH", true)).setup().get();
        View newest = row(listOf(list), 0);
        assertEquals("Hill East Kiosk", text(newest, R.id.tv_location));
        assertEquals("Arun Velkar", text(newest, R.id.tv_inspected_by));
        assertEquals("4 / 5", text(newest, R.id.tv_overall_rating));
        newest.findViewById(R.id.tv_more_details).performClick();

        InspectionDetailActivity details = Robolectric.buildActivity(InspectionDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Router cable loose", text(details.getWindow().getDecorView(), R.id.tv_comments));
        // The third line shows its rating 2 and the action at position 2 as "Repair needed"; the
        // pager holds one page for the one photo.
        View network = row(listOf(details), 2);
        assertEquals("Network connectivity", text(network, R.id.tv_checklist));
        assertEquals("2", text(network, R.id.tv_rating));
        assertEquals("Repair needed", text(network, R.id.tv_action));
        ViewPager pager = details.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());

        // A down and an up at the same point 50 ms apart make a tap; idling the looper for 500 ms
        // lets the tap be handled and the full-size photo dialog open.
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog full = ShadowDialog.getLatestDialog();
        ImageView photo = full.findViewById(R.id.operator_image);
        // Glide fetches the photo from the URL the server gave and shows the green picture taken.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The centre pixel is checked with margins because JPEG compression shifts the colour
        // slightly from pure green.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60);
    }

    /**
     * Only the first row is rated, so submitting names an unrated item; then all are rated but the
     * comment holds only spaces, which counts as empty. Nothing is stored and the screen stays
     * open.
     */
    @Test
    public void submitRefusesAnUnratedItemAndAnEmptyComment() {
        login("admin");
        pickLocation("Hill West Kiosk", "ATP-HW-01");
        InspectionActivity create = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        RecyclerView checklist = listOf(create);
        int before = reports().size();
        ((RatingBar) row(checklist, 0).findViewById(R.id.inspection_rating)).setRating(3);
        create.findViewById(R.id.bn_submit).performClick();
        assertEquals("Please rate Printer and paper roll", ShadowToast.getTextOfLatestToast());
        ((RatingBar) row(checklist, 1).findViewById(R.id.inspection_rating)).setRating(3);
        ((RatingBar) row(checklist, 2).findViewById(R.id.inspection_rating)).setRating(3);
        ((TextView) create.findViewById(R.id.inspection_comment)).setText("  ");
        create.findViewById(R.id.bn_submit).performClick();
        assertEquals("Please enter a Comment", ShadowToast.getTextOfLatestToast());
        // Runs anything the refused submits queued before checking that no report was added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, reports().size());
        assertFalse(create.isFinishing());
    }

    /**
     * The location in preferences does not narrow this mode: a report from another location is
     * listed too.
     */
    @Test
    public void searchInTheAllLocationsModeKeepsAllLocationsOverThePickedDates() {
        login("admin");
        // A location picked earlier for another screen must not narrow this list.
        pickLocation("Hill East Kiosk", "ATP-HE-01");
        InspectionListActivity activity = Robolectric.buildActivity(InspectionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectionListActivity.class).putExtra("ISHIGHAUTH", true)).setup().get();
        RecyclerView list = listOf(activity);
        assertTrue(column(list, R.id.tv_location).contains("River Bank Kiosk"));
        // A report at this location is outside the starting date range and appears once an earlier
        // date is chosen.
        assertFalse(column(list, R.id.tv_location).contains("Near the bus stand gate"));

        activity.findViewById(R.id.ticketing_from_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The single picker has the tag "DateDialog"; its month counts from zero, hence
        // getMonthValue() - 1, and the date is 40 days before today.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("DateDialog");
        LocalDate from = LocalDate.now().minusDays(40);
        picker.onDayOfMonthSelected(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        ((DialogFragment) picker).getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // The search sets a new adapter, so its change marks the reply; listOf lays the new list
        // out again before reading.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter() != shown);
        List<String> locations = column(listOf(activity), R.id.tv_location);
        assertTrue(locations.contains("River Bank Kiosk"));
        assertTrue(locations.contains("Near the bus stand gate"));
    }
}
