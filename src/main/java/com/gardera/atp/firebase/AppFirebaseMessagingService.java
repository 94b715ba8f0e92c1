package com.gardera.atp.firebase;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gardera.atp.database.DbHelper;

import java.util.Map;

/**
 * Receives the app's push messages: each is saved for the notification inbox, then broadcast as
 * "pushNotification" with its data (title, message, stationaryRequested, requestID, imageUrl) in the
 * Bundle "bundle", which PushNotificationReceiver reads.
 */
public class AppFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        DbHelper helper = new DbHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.saveNotifications(bundle.getString("title"), bundle.getString("message"), db);
        db.close();

        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("bundle", bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
    }
}
