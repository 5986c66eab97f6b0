/*
 * Builds a high-importance NotificationChannel with the fixed id DOG_TRAINER_NOTIFICATION and the
 * caller's string as its visible name.
 */
package app.trainer;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class TrainerChannel {

    public static NotificationChannel createChannel(String notificationTitle) {
        return new NotificationChannel(
                "DOG_TRAINER_NOTIFICATION",
                notificationTitle,
                NotificationManager.IMPORTANCE_HIGH
        );
    }
}
