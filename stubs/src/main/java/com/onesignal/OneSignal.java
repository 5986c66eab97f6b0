/*
 * Stand-in for OneSignal's SDK (not served): only the received-notification hook that the app's
 * push extender implements. Nothing here talks to a push service; a push reaches the extender as an
 * OSNotificationReceivedEvent built from its payload.
 */
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private OneSignal() {
    }

    /** Called for each push that arrives, before anything is shown. */
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }
}
