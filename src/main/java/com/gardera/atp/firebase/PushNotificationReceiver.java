/*
 * Turns app broadcasts into a shown notification. A "registrationComplete" action unsubscribes
 * from a messaging topic. A "pushNotification" action reads optional fields from the nested
 * "bundle" extra and picks the target screen from the stationary flag and the login preference. It
 * then passes the title, message, target intent and any image URL to NotificationBuilder.
 */
package com.gardera.atp.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gardera.atp.communications.pushnotification.NotificationActivity;
import com.gardera.atp.item.ItemActivity;
import com.gardera.atp.stationary.recevied.StationaryReceivedActivity;
import com.gardera.atp.utils.PreferenceUtil;

public class PushNotificationReceiver extends BroadcastReceiver {

     /**
      * Recreated on every onReceive, so it only ever serves the broadcast currently being handled.
      */
     NotificationBuilder notificationBuilder;

    @Override
    public void onReceive(Context context, Intent intent) {

        notificationBuilder = new NotificationBuilder(context);

        //checking the action
        if (intent.getAction().equals("registrationComplete")) {
            // On the registration broadcast the subscription to this topic is dropped.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("GARDERA");
        } else if (intent.getAction().equals("pushNotification")) {
            Intent resultIntent = null;

            // Payload fields arrive inside a nested Bundle under "bundle". Each is read through
            // get and toString, so non-String values are accepted, and a missing key leaves the
            // local at null.
            Bundle data = intent.getBundleExtra("bundle");

            //extracting the data
            String title = null;
            String message = null;
            String stationaryRequest = null;
            String requestID = null;
            String imageURL = null;
            if (data.get("title") != null) {
                title = data.get("title").toString();
            }
            if (data.get("message") != null) {
                message = data.get("message").toString();
            }

            if (data.get("stationaryRequested") != null) {
                stationaryRequest = data.get("stationaryRequested").toString();
            }
            if (data.get("requestID") != null) {
                requestID = data.get("requestID").toString();
            }
            if (data.get("imageUrl") != null) {
                imageURL = data.get("imageUrl").toString();
            }

            // Logged-in users are sent to the stationary or item screen, everyone else to the notification list
            if (stationaryRequest != null) {

                // parseBoolean is true only for "true" in any letter case. Any other text, for
                // example "yes", counts as false, which sends a logged-in user to the item screen.
                boolean isStationaryrequest = Boolean.parseBoolean(stationaryRequest);

                if (isStationaryrequest && PreferenceUtil.getInstance(context).isXiphiasLogin()) {

                    resultIntent = new Intent(context, StationaryReceivedActivity.class);
                    resultIntent.putExtra("message", message);


                } else if (!isStationaryrequest && PreferenceUtil.getInstance(context).isXiphiasLogin()) {

                    resultIntent = new Intent(context, ItemActivity.class);
                    resultIntent.putExtra("message", message);


                } else {

                    // Reached whenever the login preference is false, whatever the flag says.
                    resultIntent = new Intent(context, NotificationActivity.class);
                    resultIntent.putExtra("message", message);
                }
            } else {
                // With no stationary key, the notification list is the target regardless of login.
                resultIntent = new Intent(context, NotificationActivity.class);
                resultIntent.putExtra("message", message);
            }


            // isEmpty treats null and "" alike, so both use the overload that takes no image.
            if (TextUtils.isEmpty(imageURL)) {
                notificationBuilder.showNotificationMessage(title, message, resultIntent);
            } else {
                notificationBuilder.showNotificationMessage(title, message, resultIntent, imageURL);
            }
        }
    }

}
