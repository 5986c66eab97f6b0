/*
 * Packages one billing event as a Runnable that delivers it to every listener registered on a
 * BillingManager. The event, message and response code are captured at construction. When the
 * manager's debugEnabled is set, all three are logged before the listeners run.
 */
package app.billing2;

import android.util.Log;

import java.util.ArrayList;

public final class ListenerNotificationTask implements Runnable {
    public final BillingManager this$0;
    public final BillingEvent $event;
    public final String $extraMessage;
    public final Integer $extraInfo;

    public ListenerNotificationTask(BillingManager billingManager, BillingEvent billingEvent, String str, Integer num) {
        this.this$0 = billingManager;
        this.$event = billingEvent;
        this.$extraMessage = str;
        this.$extraInfo = num;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (this.this$0.debugEnabled) {
                Log.d("BillingHelper", "Listener invoked for event " + this.$event + "; message: \"" + this.$extraMessage + "\"; responseCode: " + this.$extraInfo);
            }
            // The list is read from the manager when the task runs, not when it is built, so
            // listeners added in between are included.
            ArrayList listeners = this.this$0.listeners;
            int size = listeners.size();
            // Listeners receive only the event and the message; the response code appears only in
            // the debug log.
            for (int i = 0; i < size; i++) {
                ((BillingErrorListener) listeners.get(i)).onEvent(this.$event, this.$extraMessage);
            }
        } catch (Exception e) {
            // The try wraps the whole loop, so an exception from one listener is printed and ends
            // delivery, and listeners after it miss this event.
            e.printStackTrace();
        }
    }
}
