/*
 * Builds a high-importance NotificationChannel with a fixed id and the caller's display name; the
 * channel is only returned and not registered here.
 */
package app.availability;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class AvailabilityChannel {

    public static NotificationChannel createChannel(String channelName) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );
    }
}
