/*
 * Feeds push messages to the app's messaging service and checks both places a message lands: a row
 * in the local notification store, and a system notification whose tap target depends on the
 * message data and the login state. The inbox test builds the notification list screen over the
 * stored rows, deletes one row through its confirmation dialog, then clears all through the menu.
 * The saved helper reads the store directly with the same query the inbox uses, so screen and
 * database can be compared after each step.
 */
package com.gardera.atp.communications;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gardera.atp.AppTestCase;
import com.gardera.atp.communications.pushnotification.NotificationActivity;
import com.gardera.atp.firebase.PushNotificationReceiver;
import com.gardera.atp.R;
import com.gardera.atp.database.DbHelper;
import com.gardera.atp.firebase.AppFirebaseMessagingService;
import com.gardera.atp.utils.PreferenceUtil;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Push receive and the notification inbox. */
public class PushReceiveTest extends AppTestCase {

    /**
     * The prefix is cut from each target's class name so the expected map can name screens
     * relative to the app package.
     */
    private static final String PACKAGE = "com.gardera.atp.";

    @Test
    public void aPushIsSavedForTheInboxAndRoutedToASystemNotification() throws Exception {
        login("officer1");
        Application app = RuntimeEnvironment.getApplication();
        // As the dashboard registers it while it is shown.
        LocalBroadcastManager.getInstance(app).registerReceiver(new PushNotificationReceiver(), new IntentFilter("pushNotification"));
        receive("Meeting", "Review at 4 pm", null);
        // After the first message the store holds exactly one row, built as title, colon, message.
        assertEquals(Arrays.asList("Meeting: Review at 4 pm"), saved());

        // The same "true" flag opens the inbox before the login flag is set, but opens the
        // stationary screen after it, and "false" opens the item screen.
        receive("Stationary", "Paper rolls approved", "true");
        PreferenceUtil.getInstance(app).setXiphiasLogin(true);
        receive("Stationary", "Toner approved", "true");
        receive("Device", "Printer approved", "false");
        Map<String, String> opens = new HashMap<>();
        // The results are keyed by title and text, so the order in which notifications were posted
        // does not matter; all four keys differ, so none overwrite each other.
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            opens.put(shown.extras.getString(Notification.EXTRA_TITLE) + ": " + shown.extras.getCharSequence(Notification.EXTRA_TEXT),
                    shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName().substring(PACKAGE.length()));
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("Meeting: Review at 4 pm", "communications.pushnotification.NotificationActivity");
        expected.put("Stationary: Paper rolls approved", "communications.pushnotification.NotificationActivity");
        expected.put("Stationary: Toner approved", "stationary.recevied.StationaryReceivedActivity");
        expected.put("Device: Printer approved", "item.ItemActivity");
        assertEquals(expected, opens);
    }

    @Test
    public void inboxListsNewestFirstDeletesOneAndClearsAll() {
        login("officer1");
        receive("First", "one", null);
        receive("Second", "two", null);
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = inbox.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_not_title);
        assertEquals("Second", firstTitle.getText().toString());

        // two taps open two dialogs; confirming both deletes only the row tapped
        android.view.View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete);
        delete.performClick();
        // The first dialog is kept because the second tap replaces the latest dialog.
        MaterialDialog first = (MaterialDialog) ShadowDialog.getLatestDialog();
        delete.performClick();
        confirm();
        // Both dialogs are confirmed, yet the count drops from 2 to 1, so confirming twice for the
        // same row removes only that row.
        first.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("First: one"), saved());

        shadowOf(inbox).clickMenuItem(R.id.delete);
        confirm();
        // Clearing all shows the empty-state text, and the store is then empty as well.
        assertEquals(android.view.View.VISIBLE, inbox.findViewById(R.id.tv_notifications).getVisibility());
        assertEquals(new ArrayList<String>(), saved());
        shadowOf(inbox).clickMenuItem(R.id.delete);
        // A second clear with nothing stored gives a toast and no dialog, so no confirm follows
        // it.
        assertEquals("Nothing to clear", ShadowToast.getTextOfLatestToast());
    }

    /** Hands a message to the app's messaging service as Firebase delivers it. */
    private static void receive(String title, String message, String stationaryRequested) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("atp@fcm.googleapis.com")
                .addData("title", title).addData("message", message);
        // When the flag is null the key is left out entirely, which is the "no flag" case in the
        // routing test.
        if (stationaryRequested != null) builder.addData("stationaryRequested", stationaryRequested);
        // A new service instance is set up for every message, so nothing held inside the service
        // carries over between calls.
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(builder.build());
        // Idling delivers the local broadcast and any other work the service posted, before the
        // test inspects results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored notifications as the inbox reads them, newest first. */
    private static List<String> saved() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = helper.readNotifications(helper.getReadableDatabase())) {
            while (cursor.moveToNext()) rows.add(cursor.getString(1) + ": " + cursor.getString(2));
        }
        // The cursor is closed by the try block before the helper's database is closed.
        helper.close();
        return rows;
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
