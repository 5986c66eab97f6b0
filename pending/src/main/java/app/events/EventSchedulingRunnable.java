/*
 * Does the work that EventDispatcher.dispatch hands to its executor. It looks up the backend named
 * by the transport context, lets that backend decorate the event into an encoded event, and gives
 * an EventExecutionTask for it to the dispatcher's scheduler. The callback is completed with null
 * on success, with an IllegalArgumentException when no backend has that name, and with the caught
 * exception when a step throws.
 */
package app.events;

import transport.Callback;

import runtime.Event;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.logging.Logger;

public final class EventSchedulingRunnable implements Runnable {
    public final EventDispatcher dispatcher;

    public final TransportContext transportContext;

    public final Callback callback;

    public final Event event;

    public EventSchedulingRunnable(EventDispatcher eventDispatcher, TransportContext transportContext, Callback callback, Event event) {
        this.dispatcher = eventDispatcher;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        String str;
        EventDispatcher eventDispatcher = this.dispatcher;
        TransportContext transportContext = this.transportContext;
        String backendName = transportContext.backendName;
        Callback callback = this.callback;
        Event event = this.event;
        Logger logger = EventDispatcher.logger;
        try {
            TransportBackend transportBackend = eventDispatcher.backendRegistry.get(backendName);
            // An unregistered backend is logged and reported through the callback instead of being
            // thrown, so it never reaches the executor.
            if (transportBackend == null) {
                str = "Transport backend '" + backendName + "' is not registered";
                logger.warning(str);
                callback.onComplete(new IllegalArgumentException(str));
                return;
            }
            eventDispatcher.scheduler.run(new EventExecutionTask(eventDispatcher, transportContext, transportBackend.decorate(event)));
            // Success is reported once scheduler.run has returned for the task.
            callback.onComplete((Exception) null);
            return;
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
            return;
        }
    }
}
