/*
 * Turns a title, message and tap intent into a system notification, shown either as expandable
 * text or, given an image URL, as a big picture loaded with Glide. Both paths go through
 * builder(), which wraps the intent in a PendingIntent, and then post(), which makes sure the
 * "atp_push" channel exists and shows the notification under a new id. A failed image load falls
 * back to the text form, so the message is still shown.
 */
package com.gardera.atp.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardera.atp.R;

/**
 * Posts a push notification as a system notification whose tap opens the intent PushNotificationReceiver
 * routed it to.
 */
public class NotificationBuilder {

    /**
     * On Android O and later, every notification posted here belongs to this one channel, which
     * post() creates.
     */
    private static final String CHANNEL_ID = "atp_push";

    private final Context mContext;

    public NotificationBuilder(Context context) {
        mContext = context;
    }

    public void showNotificationMessage(String title, String message, Intent resultIntent) {
        post(builder(title, message, resultIntent).setStyle(new NotificationCompat.BigTextStyle().bigText(message)));
    }

    /**
     * The image is loaded off the main thread; the notification shows it as a big picture, or as text
     * when the image can't be loaded.
     */
    public void showNotificationMessage(String title, String message, Intent resultIntent, String imageUrl) {
        // The application context keeps the load from being tied to an activity or fragment
        // lifecycle, so it can finish after the caller is gone.
        Glide.with(mContext.getApplicationContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                post(builder(title, message, resultIntent)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource).setSummaryText(message)));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Falls back to the text-only overload with the same title, message and intent.
                showNotificationMessage(title, message, resultIntent);
            }

            // Nothing to release, since the bitmap is only used inside the posted notification.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private NotificationCompat.Builder builder(String title, String message, Intent resultIntent) {
        // NEW_TASK lets the activity start from a context that is not an activity, such as the
        // messaging service.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE states the PendingIntent's mutability, which newer Android versions
        // require; FLAG_UPDATE_CURRENT writes the latest extras into a matching existing
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

    private void post(NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one again with the same id on each post leaves
        // the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // A new id per message, so a later push does not replace an earlier one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
