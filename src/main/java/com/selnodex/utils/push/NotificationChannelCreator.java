/*
 * Registers a high-importance notification channel whose id also serves as its visible name, with
 * the default notification sound and full content shown on the lock screen. Nothing happens below
 * Android O, where channels do not exist, or when the notification service is unavailable.
 */
package com.selnodex.utils.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelCreator {

    private final Context context;

    public NotificationChannelCreator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void createNotificationChannelIfDontExist(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // No check for an existing channel is made here; repeat calls with the same id rely on
            // how the platform handles an already registered id.
            final NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) notificationManager.createNotificationChannel(channel);
        }
    }

}
