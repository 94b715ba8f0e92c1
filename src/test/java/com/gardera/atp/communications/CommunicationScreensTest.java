/*
 * Drives the communication screens under Robolectric and checks what each one puts on screen and
 * what reaches the test server's "comms_outbox" list. Every test logs in through the inherited
 * login helper, builds an activity, then works it with the click and select helpers, which idle
 * the main looper after each action. Work that ends in a server reply is awaited with waitFor on a
 * visible sign, such as a spinner gaining entries, a toast, a dialog or the outbox growing. Sends
 * are checked by reading the last outbox entry as JSON.
 */
package com.gardera.atp.communications;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gardera.atp.AppTestCase;
import com.gardera.atp.R;
import com.gardera.atp.communications.bulksms.BulkSmsActivity;
import com.gardera.atp.communications.pushnotification.PushNotificationActivity;
import com.gardera.atp.communications.simplemail.SimpleMailActivity;
import com.gardera.atp.communications.simplesms.SimpleSmsActivity;
import com.gardera.atp.feedback.FeedbackActivity;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunicationScreensTest extends AppTestCase {

    @Test
    public void hubOpensEachCommunicationScreen() {
        login("admin");
        CommunicationActivity hub = Robolectric.buildActivity(CommunicationActivity.class).setup().get();
        assertEquals("Communication", ((Toolbar) hub.findViewById(R.id.toolbar)).getTitle().toString());
        int[] entries = {R.id.simple_sms, R.id.bulk_sms, R.id.simple_mail, R.id.push_notification};
        Class<?>[] screens = {SimpleSmsActivity.class, BulkSmsActivity.class, SimpleMailActivity.class, PushNotificationActivity.class};
        // The two arrays are parallel, so entry i must open screen i, and getNextStartedActivity
        // takes each started intent off the queue so every pass sees only the activity its own
        // click launched.
        for (int i = 0; i < entries.length; i++) {
            click(hub, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void simpleSmsFillsTheTemplateForAJbvnlLevelAndSends() {
        login("admin");
        SimpleSmsActivity sms = Robolectric.buildActivity(SimpleSmsActivity.class).setup().get();
        // Position 3 of the first spinner is what makes the second-level container appear, and the
        // expected group string further down is built from this choice and the position 1 picked
        // next.
        select(sms, R.id.options, 3);
        assertEquals(View.VISIBLE, sms.findViewById(R.id.jbvnl_options_container).getVisibility());
        select(sms, R.id.jbvnl_options, 1);
        pickNameAndTemplate(sms, "Ravi Tendan", "Dear * your bill of Rs * is due on *");
        List<TextView> blanks = blanks(sms);
        assertEquals(3, blanks.size());
        // The three values go into the three blanks in layout order, replacing the three asterisks
        // of the template.
        fill(blanks, "Ravi", "450", "5 May");

        click(sms, R.id.check);
        // The on-screen preview keeps a doubled space before each filled value, while the sent
        // text asserted below has single spaces, so both forms are pinned separately.
        assertEquals("Dear  Ravi your bill of Rs  450 is due on  5 May",
                ((TextView) sms.findViewById(R.id.final_message)).getText().toString());
        // The size is taken before sending so the wait can tell when a new entry has arrived, and
        // lastSent then reads that newest entry.
        int before = outbox().size();
        click(sms, R.id.send);
        waitFor(() -> outbox().size() > before);
        JsonObject sent = lastSent();
        assertEquals("sms", sent.get("kind").getAsString());
        assertEquals("3,1", sent.get("group").getAsString());
        assertEquals("officer1", sent.getAsJsonArray("recipients").get(0).getAsString());
        assertEquals("Dear Ravi your bill of Rs 450 is due on 5 May", sent.get("text").getAsString());
    }

    @Test
    public void simpleSmsRefusesAnEmptyBlankAndSendsNothing() {
        login("admin");
        SimpleSmsActivity sms = Robolectric.buildActivity(SimpleSmsActivity.class).setup().get();
        select(sms, R.id.options, 2);
        Spinner names = sms.findViewById(R.id.list_names);
        // Position 0 is never picked in these tests, so more than one entry means the server's
        // names have arrived.
        waitFor(() -> names.getCount() > 1);
        select(sms, R.id.list_names, 1);
        click(sms, R.id.send);
        // Sending with a name but no template is refused with a toast before any template blanks
        // exist.
        assertEquals("Please select template!", ShadowToast.getTextOfLatestToast());
        pickNameAndTemplate(sms, "Arun Velkar", "Kiosk * will stay closed on * for maintenance.");
        List<TextView> blanks = blanks(sms);
        // The second blank is left empty to trigger the all-fields check.
        fill(blanks, "ATP-HE-01", "");
        int before = outbox().size();
        click(sms, R.id.send);
        assertEquals("Please enter all fields!", ShadowToast.getTextOfLatestToast());
        // The progress bar stays hidden and the outbox keeps its size, showing the check runs
        // before any request starts.
        assertEquals(View.GONE, sms.findViewById(R.id.progressBar).getVisibility());
        assertEquals(before, outbox().size());

        // Once the blank is filled, only the values now on screen are sent.
        fill(blanks, "ATP-HE-01", "Monday");
        click(sms, R.id.send);
        waitFor(() -> outbox().size() > before);
        assertEquals("Kiosk ATP-HE-01 will stay closed on Monday for maintenance.", lastSent().get("text").getAsString());
    }

    @Test
    public void bulkSmsSendsTheCheckedMessageToEveryone() {
        login("admin");
        BulkSmsActivity bulk = Robolectric.buildActivity(BulkSmsActivity.class).setup().get();
        Spinner templates = bulk.findViewById(R.id.templates);
        // Template position 3 exists only once the server's templates have loaded.
        waitFor(() -> templates.getCount() > 1);
        select(bulk, R.id.templates, 3);
        fill(blanks(bulk), "March");
        click(bulk, R.id.check);
        click(bulk, R.id.send);
        waitFor(() -> "Bulk SMS sent to 15 recipients".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = lastSent();
        assertEquals("bulk_sms", sent.get("kind").getAsString());
        // Unlike the simple SMS, the bulk text keeps the doubled space before the filled value.
        assertEquals("Please submit the DCR of  March today.", sent.get("text").getAsString());
        assertEquals(15, sent.getAsJsonArray("recipients").size());
    }

    @Test
    public void simpleMailRefusesAnEmptySubjectThenSendsToTheChosenName() {
        login("admin");
        SimpleMailActivity mail = Robolectric.buildActivity(SimpleMailActivity.class).setup().get();
        select(mail, R.id.options, 2);
        select(mail, R.id.jbvnl_options, 2);
        Spinner names = mail.findViewById(R.id.list_names);
        // The names list depends on the two positions chosen above and only fills after the server
        // replies.
        waitFor(() -> names.getCount() > 1);
        assertEquals("Meera Solank", names.getItemAtPosition(1));
        select(mail, R.id.list_names, 1);
        ((TextView) mail.findViewById(R.id.body)).setText("Please deposit the cash today.");
        int before = outbox().size();
        click(mail, R.id.send);
        // The body is set but the subject is empty, which must be refused without writing to the
        // outbox.
        assertEquals("Please fill the fields", ShadowToast.getTextOfLatestToast());
        assertEquals(before, outbox().size());

        ((TextView) mail.findViewById(R.id.subject)).setText("Cash deposit");
        click(mail, R.id.send);
        waitFor(() -> "Mail sent to Meera Solank".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = lastSent();
        assertEquals("mail", sent.get("kind").getAsString());
        assertEquals("cashier1", sent.getAsJsonArray("recipients").get(0).getAsString());
        assertEquals("Cash deposit", sent.get("subject").getAsString());
    }

    @Test
    public void pushUnitSendReachesTheChosenPersonAndShowsSuccess() {
        login("vo1");
        PushNotificationActivity push = Robolectric.buildActivity(PushNotificationActivity.class).setup().get();
        Spinner departments = push.findViewById(R.id.options);
        // More than two entries are needed because position 2 is selected below.
        waitFor(() -> departments.getCount() > 2);
        ((TextView) push.findViewById(R.id.subject)).setText("Audit");
        click(push, R.id.send);
        // Only a subject is set at this point, so the missing body is reported in a snackbar, with
        // the spelling pinned as the screen shows it.
        assertEquals("Please Enter Messsage", snackbarText(push));

        select(push, R.id.options, 2);
        Spinner levels = push.findViewById(R.id.jbvnl_options);
        waitFor(() -> levels.getCount() > 1);
        select(push, R.id.jbvnl_options, 1);
        Spinner names = push.findViewById(R.id.list_names);
        waitFor(() -> names.getCount() > 1);
        select(push, R.id.list_names, 1);
        ((TextView) push.findViewById(R.id.body)).setText("Audit at noon");
        click(push, R.id.send);
        // Success is shown in a dialog rather than a toast, so the test waits for any dialog and
        // then reads its message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Notifications Sent Successfully", dialogMessage());
        JsonObject sent = lastSent();
        assertEquals("user:2", sent.get("target").getAsString());
        assertEquals("officer1", sent.getAsJsonArray("recipients").get(0).getAsString());
        assertEquals("Audit", sent.get("title").getAsString());
    }

    @Test
    public void pushGroupAndGlobalSendsAreStoredForTheirRecipients() {
        login("vo1");
        PushNotificationActivity push = Robolectric.buildActivity(PushNotificationActivity.class).setup().get();
        // Choosing the group mode comes first, so the department and level spinners below are
        // those of group sends.
        push.findViewById(R.id.rbGroup).performClick();
        Spinner departments = push.findViewById(R.id.options);
        waitFor(() -> departments.getCount() > 1);
        select(push, R.id.options, 1);
        Spinner levels = push.findViewById(R.id.jbvnl_options);
        waitFor(() -> levels.getCount() > 3);
        assertEquals("Supervisor", levels.getItemAtPosition(3));
        select(push, R.id.jbvnl_options, 3);
        ((TextView) push.findViewById(R.id.body)).setText("Shift change");
        click(push, R.id.send);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("group:Supervisor", lastSent().get("target").getAsString());
        assertEquals("supervisor1", lastSent().getAsJsonArray("recipients").get(0).getAsString());

        PushNotificationActivity global = Robolectric.buildActivity(PushNotificationActivity.class).setup().get();
        global.findViewById(R.id.rbGlobal).performClick();
        // In global mode the individual picker is hidden, and only a body is needed to send.
        assertEquals(View.GONE, global.findViewById(R.id.llIndividual).getVisibility());
        ((TextView) global.findViewById(R.id.body)).setText("Holiday tomorrow");
        click(global, R.id.send);
        // The group send above already left an entry, so the outbox is never empty here and
        // lastSent can be polled until the global entry is the newest.
        waitFor(() -> "all".equals(lastSent().get("target").getAsString()));
        assertEquals(15, lastSent().getAsJsonArray("recipients").size());
    }

    @Test
    public void aRefusedPushShowsTheServerMessageAndNoSuccess() {
        login("vo1");
        PushNotificationActivity push = Robolectric.buildActivity(PushNotificationActivity.class).setup().get();
        Spinner departments = push.findViewById(R.id.options);
        waitFor(() -> departments.getCount() > 1);
        // The departments must have loaded before the mode switch and before the body is typed, so
        // that the only thing left to fail is the request itself.
        push.findViewById(R.id.rbGlobal).performClick();
        ((TextView) push.findViewById(R.id.body)).setText("Holiday tomorrow");
        // The stored token is replaced after the screen has loaded, so only the send itself
        // carries it.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setToken("expired");
        int before = outbox().size();
        click(push, R.id.send);
        waitFor(() -> snackbarText(push) != null);
        assertEquals("Session expired", snackbarText(push));
        // Idling a further second gives any delayed success dialog the chance to appear before the
        // test asserts that there is none.
        shadowOf(push.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, outbox().size());
    }

    @Test
    public void feedbackOpensWithItsToolbar() {
        login("officer1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("Feedback", ((Toolbar) feedback.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /** A tap; the looper runs so ButterKnife's debounce lets the next tap through. */
    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * Selecting without animation and then idling delivers the spinner's item-selected callback,
     * which is posted to the main looper, before the next step runs.
     */
    private static void select(Activity activity, int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        spinner.setSelection(position, false);
        shadowOf(activity.getMainLooper()).idle();
    }

    private static void pickNameAndTemplate(Activity sms, String name, String template) {
        Spinner names = sms.findViewById(R.id.list_names);
        waitFor(() -> names.getCount() > 1);
        // The name at position 1 is asserted first, so a change in server data fails here rather
        // than later.
        assertEquals(name, names.getItemAtPosition(1));
        select(sms, R.id.list_names, 1);
        Spinner templates = sms.findViewById(R.id.templates);
        waitFor(() -> templates.getCount() > 1);
        // Every entry whose text matches is selected in turn, so with duplicate text the last
        // match stays selected, and with no match nothing is selected and no blanks appear.
        for (int i = 1; i < templates.getCount(); i++) {
            if (template.equals(templates.getItemAtPosition(i))) select(sms, R.id.templates, i);
        }
    }

    /** The template's blanks: the clickable children of the flow layout. */
    private static List<TextView> blanks(Activity activity) {
        FlowLayout flow = activity.findViewById(R.id.flowable);
        List<TextView> blanks = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Only clickable children count, so the plain text pieces of the template are skipped
            // and the list index is the blank's order on screen.
            if (flow.getChildAt(i).isClickable()) blanks.add((TextView) flow.getChildAt(i));
        }
        return blanks;
    }

    private static void fill(List<TextView> blanks, String... values) {
        // Each value goes to the blank with the same index, so passing more values than there are
        // blanks throws, and passing fewer leaves the later blanks untouched.
        for (int i = 0; i < values.length; i++) {
            blanks.get(i).performClick();
            blanks.get(i).setText(values[i]);
        }
    }

    private static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // A null return when no snackbar view exists lets callers poll until one appears.
        return text == null ? null : text.getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This assumes a dialog is showing, so callers wait for one before reading its message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static JsonArray outbox() {
        return server.list("comms_outbox");
    }

    private static JsonObject lastSent() {
        // This throws when the outbox is empty, which is why callers read it only after a send has
        // been seen.
        return outbox().get(outbox().size() - 1).getAsJsonObject();
    }
}
