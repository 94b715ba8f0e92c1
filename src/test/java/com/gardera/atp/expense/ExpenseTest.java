/*
 * Exercises the expense list, create form and details screens against the test server's seeded
 * "expenses" array. The list opens in an own-expenses mode, or, when the "ISHIGHAUTH" extra is
 * true, in a mode with user and category filters and approval rights. New expenses and decisions
 * are written into that seed, which the tests read back directly. The shared FaultTest helpers
 * supply row lookup, date picking, idling and alert waiting. After a form or decision the list is
 * paused and resumed, and the tests wait for it to show the change.
 */
package com.gardera.atp.expense;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import static com.gardera.atp.fault.FaultTest.idle;
import static com.gardera.atp.fault.FaultTest.last;
import static com.gardera.atp.fault.FaultTest.pickDate;
import static com.gardera.atp.fault.FaultTest.rows;
import static com.gardera.atp.fault.FaultTest.text;
import static com.gardera.atp.fault.FaultTest.waitForAlert;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExpenseTest extends AppTestCase {

    /**
     * These bytes are written as the picture file, and the stored base64 must decode back to
     * exactly them.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    @Test
    public void listsOwnExpensesOrFiltersEmployeesExpenses() {
        login("officer1");
        MyExpenseActivity mine = Robolectric.buildActivity(MyExpenseActivity.class, new Intent()).setup().get();
        assertEquals("My Expenses", mine.mToolbar.getTitle().toString());
        // Without the extra, the user filter is hidden.
        assertEquals(View.GONE, mine.user_container.getVisibility());
        List<View> rows = rows(mine.mRecyclerView, 2);
        assertEquals("Bus to Hill East", text(rows.get(0), R.id.tv_exp_name));
        // The expected date is worked out from today's date minus 13 days, in the list's
        // dd/MM/yyyy form, so the assertion holds on any day the test runs.
        assertEquals(LocalDate.now().minusDays(13).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(rows.get(0), R.id.tv_expense_date));
        pickJanuary2025(mine);
        rows = rows(mine.mRecyclerView, 1);
        assertEquals("Printer paper", text(rows.get(0), R.id.tv_exp_name));
        assertEquals("Disapproved", text(rows.get(0), R.id.tv_status));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.approved_amount_container).getVisibility());

        login("admin");
        MyExpenseActivity all = opened(Robolectric.buildActivity(MyExpenseActivity.class,
                new Intent().putExtra("ISHIGHAUTH", true)).setup().get());
        // With the extra, the admin sees three expenses before any filter is applied.
        assertEquals(3, all.mRecyclerView.getAdapter().getItemCount());
        all.categorySelection.setSelection(2);
        search(all);
        rows = rows(all.mRecyclerView, 1);
        assertEquals("Team lunch", text(rows.get(0), R.id.tv_exp_name));
        assertEquals("250", text(rows.get(0), R.id.tvapproved_amount));
        // The approved amount row is shown for an approved expense and hidden for the disapproved
        // one above.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.approved_amount_container).getVisibility());
    }

    @Test
    public void pickingAFilterPlaceholderAgainClearsThatFilter() {
        login("admin");
        MyExpenseActivity all = opened(Robolectric.buildActivity(MyExpenseActivity.class,
                new Intent().putExtra("ISHIGHAUTH", true)).setup().get());
        all.userSelection.setSelection(indexOf(all.userSelection, "Ravi Tendan"));
        all.categorySelection.setSelection(1);
        search(all);
        assertEquals("Bus to Hill East", text(rows(all.mRecyclerView, 1).get(0), R.id.tv_exp_name));
        // Position 0 of each filter spinner is its placeholder, and choosing it again removes that
        // filter, so the search returns all three again.
        all.userSelection.setSelection(0);
        all.categorySelection.setSelection(0);
        search(all);
        assertEquals(3, all.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void createdExpenseWithACameraReceiptIsStoredAndListed() throws Exception {
        login("officer1");
        ActivityController<MyExpenseActivity> list = Robolectric.buildActivity(MyExpenseActivity.class, new Intent()).setup();
        waitFor(() -> list.get().mRecyclerView.getAdapter() != null);
        int before = list.get().mRecyclerView.getAdapter().getItemCount();
        list.get().fab.performClick();
        // The list's add button starts the form, and the form is built from that exact intent.
        CreateExpenseActivity form = openForm(shadowOf(list.get()).getNextStartedActivity());
        fillForm(form);
        Application application = RuntimeEnvironment.getApplication();
        // The camera permission is granted before the picker is opened, so choosing option 0 goes
        // straight to the capture intent.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        form.findViewById(R.id.fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.gardera.atp.fileprovider", output.getAuthority());
        // The photo is written into cache/images under the file name the provider URI carries, so
        // the form finds real bytes when the result comes back.
        Files.write(new File(new File(application.getCacheDir(), "images"), output.getLastPathSegment()).toPath(), PHOTO);
        // A camera result carries no data intent; the picture is found through the URI handed out
        // above.
        shadowOf(form).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(1, form.mRecyclerView.getAdapter().getItemCount());
        form.bn_submit.performClick();

        AlertDialog alert = waitForAlert();
        assertEquals("Expense submitted", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(form.isFinishing());
        // The newest seed entry is the submitted expense, with its amount kept as the typed text
        // "45.50".
        JsonObject stored = last(server.seed.getAsJsonArray("expenses"));
        assertEquals("officer1", stored.get("ATP_EX_CREATED_BY").getAsString());
        assertEquals("45.50", stored.get("ATP_EX_AMOUNT").getAsString());
        String photo = stored.getAsJsonArray("expensefiles").get(0).getAsJsonObject().get("filestream").getAsString();
        assertArrayEquals(PHOTO, Base64.getDecoder().decode(photo));

        // Pausing and resuming makes the list load again, and the wait expects exactly one more
        // row than before.
        list.pause().resume();
        waitFor(() -> list.get().mRecyclerView.getAdapter().getItemCount() == before + 1);
        assertEquals("Taxi to depot", text(rows(list.get().mRecyclerView, before + 1).get(before), R.id.tv_exp_name));
        MyExpenseDetailsActivity details = openDetails(list.get(), before);
        assertEquals(View.VISIBLE, details.receipt.getVisibility());
        // The submitter's own details show the receipt but no approve button.
        assertEquals(View.GONE, details.bn_approve.getVisibility());
    }

    @Test
    public void createFormRefusesMissingFieldsAndTakesAGalleryPicture() throws Exception {
        login("officer1");
        CreateExpenseActivity form = openForm(new Intent());
        int stored = server.seed.getAsJsonArray("expenses").size();
        form.bn_submit.performClick();
        // The checks run in order (category, then date, then the remaining details), and each
        // press stops at the first one missing.
        assertEquals("Please Select a Category", ShadowToast.getTextOfLatestToast());
        form.categorySelection.setSelection(1);
        idle();
        form.bn_submit.performClick();
        assertEquals("Please Select a Date", ShadowToast.getTextOfLatestToast());
        Calendar today = Calendar.getInstance();
        pickDate(form, R.id.date, "ExpenseDateDialog", today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        form.expense_name.setText("Taxi to depot");
        form.description.setText("Carried spare printer");
        form.bn_submit.performClick();
        // The amount was never typed, so this press is refused as well.
        assertEquals("Please Fill the details", ShadowToast.getTextOfLatestToast());
        idle();
        // After idling, the seed still holds the same number of expenses, so none of the refused
        // presses reached the server.
        assertEquals(stored, server.seed.getAsJsonArray("expenses").size());

        form.findViewById(R.id.fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), PHOTO);
        // Here the picture comes back as a file URI in the result's data.
        shadowOf(form).receiveResult(gallery.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(1, form.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void highAuthorityApprovesAnAmountAndTheListShowsIt() {
        login("admin");
        ActivityController<MyExpenseActivity> list = Robolectric.buildActivity(MyExpenseActivity.class,
                new Intent().putExtra("ISHIGHAUTH", true)).setup();
        MyExpenseDetailsActivity details = openDetails(opened(list.get()), 0);
        assertEquals("Bus to Hill East", details.tv_exp_name.getText().toString());
        assertEquals("Return bus fare for the kiosk visit", details.tv_description.getText().toString());
        assertEquals("Not Approved", details.tv_status.getText().toString());
        assertEquals(View.GONE, details.container.getVisibility());

        details.bn_approve.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount field starts with the claimed amount, 120, and is lowered to 100 before
        // applying.
        assertEquals("120", ((EditText) dialog.findViewById(R.id.amount)).getText().toString());
        ((EditText) dialog.findViewById(R.id.amount)).setText("100");
        dialog.findViewById(R.id.apply).performClick();
        // Changing the amount requires a reason, so applying without one is refused.
        assertEquals("Please write a reason", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.reason)).setText("Only one way is paid");
        dialog.findViewById(R.id.apply).performClick();
        AlertDialog alert = waitForAlert();
        assertEquals("Expense approved", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(details.isFinishing());

        list.pause().resume();
        // Row 0 shows the decision only after the list reloads, with status "Approved" and amount
        // 100.
        waitFor(() -> "Approved".equals(text(rows(list.get().mRecyclerView, 3).get(0), R.id.tv_status)));
        assertEquals("100", text(rows(list.get().mRecyclerView, 3).get(0), R.id.tvapproved_amount));
    }

    @Test
    public void disapprovalNeedsOnlyAReasonAndOwnViewOffersNoDecision() {
        login("admin");
        MyExpenseActivity all = opened(Robolectric.buildActivity(MyExpenseActivity.class, new Intent().putExtra("ISHIGHAUTH", true)).setup().get());
        MyExpenseDetailsActivity details = openDetails(all, 2);
        assertEquals("Kiosk key copy", details.tv_exp_name.getText().toString());
        details.bn_disapprove.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Disapproval hides the amount field and asks only for a reason.
        assertEquals(View.GONE, dialog.findViewById(R.id.amount).getVisibility());
        ((EditText) dialog.findViewById(R.id.reason)).setText("No ticket");
        dialog.findViewById(R.id.apply).performClick();
        waitForAlert();
        // List row 2 in this view is stored at seed index 3, and after disapproval its approved
        // amount is "0".
        JsonObject stored = server.seed.getAsJsonArray("expenses").get(3).getAsJsonObject();
        assertTrue(stored.get("ATP_EX_ISDISAPPROVED").getAsBoolean());
        assertEquals("0", stored.get("ATP_EX_APPROVEDAMT").getAsString());

        login("officer1");
        MyExpenseActivity mine = opened(Robolectric.buildActivity(MyExpenseActivity.class, new Intent()).setup().get());
        MyExpenseDetailsActivity own = openDetails(mine, 1);
        assertEquals("Disapproved", own.tv_status.getText().toString());
        assertEquals("No ticket", own.tv_comment.getText().toString());
        // In the submitter's own view neither decision button is shown, even for a decided
        // expense.
        assertEquals(View.GONE, own.bn_approve.getVisibility());
        assertEquals(View.GONE, own.bn_disapprove.getVisibility());
    }

    @Test
    public void leavingTheListDropsItsPendingRequests() throws InterruptedException {
        login("officer1");
        MyExpenseActivity list = openAndLeaveBeforeTheReplies(MyExpenseActivity.class, new Intent());
        // After leaving before the replies arrive, the list never gets an adapter and its progress
        // dialog is not left showing.
        assertNull(list.mRecyclerView.getAdapter());
        assertFalse(list.progressDialog.isShowing());
    }

    private static CreateExpenseActivity openForm(Intent intent) {
        CreateExpenseActivity form = Robolectric.buildActivity(CreateExpenseActivity.class, intent).setup().get();
        // The form is usable only once categories beyond the placeholder at 0 have loaded.
        waitFor(() -> form.categorySelection.getCount() > 1);
        return form;
    }

    /** Travel, today, a name, an amount and a description. */
    private static void fillForm(CreateExpenseActivity form) {
        form.categorySelection.setSelection(1);
        Calendar today = Calendar.getInstance();
        pickDate(form, R.id.date, "ExpenseDateDialog", today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        form.expense_name.setText("Taxi to depot");
        form.amount.setText("45.50");
        form.description.setText("Carried spare printer");
    }

    private static MyExpenseDetailsActivity openDetails(MyExpenseActivity list, int row) {
        // The row count passed is the adapter's current count, so the lookup waits for nothing
        // new.
        rows(list.mRecyclerView, list.mRecyclerView.getAdapter().getItemCount()).get(row).findViewById(R.id.tv_more_details).performClick();
        return Robolectric.buildActivity(MyExpenseDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Picks 01/01/2025 to 31/01/2025 in the two date pickers and searches. */
    private static void pickJanuary2025(MyExpenseActivity activity) {
        opened(activity);
        // Months are zero-based here, so 0 is January.
        pickDate(activity, R.id.from_date, "FromDateDialog", 2025, 0, 1);
        pickDate(activity, R.id.to_date, "ToDateDialog", 2025, 0, 31);
        search(activity);
    }

    /** Waits for the list of the last 15 days and the filter lists. */
    private static MyExpenseActivity opened(MyExpenseActivity activity) {
        waitFor(() -> activity.mRecyclerView.getAdapter() != null && activity.statusSelection.getCount() > 1);
        return activity;
    }

    private static void search(MyExpenseActivity activity) {
        // Idling first delivers any pending spinner selections, so the search uses the filters
        // just set.
        idle();
        RecyclerView.Adapter<?> old = activity.mRecyclerView.getAdapter();
        activity.mSearch.performClick();
        // The wait relies on a search installing a new adapter; if the same adapter were kept, it
        // would never finish.
        waitFor(() -> activity.mRecyclerView.getAdapter() != old);
    }

    private static int indexOf(android.widget.Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) return i;
        }
        // A missing item fails the test with the item's text as the message.
        throw new AssertionError(item);
    }
}
