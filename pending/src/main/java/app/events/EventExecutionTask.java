/*
 * Scheduler task that stores one encoded event and then requests an upload. execute persists the
 * event in the dispatcher's event store under its transport context, calls uploader.schedule for
 * that context with the argument 1, and returns null.
 */
package app.events;

import runtime.EncodedEvent;
import com.google.android.datatransport.runtime.TransportContext;

import synchronization.Scheduler;

public final class EventExecutionTask implements Scheduler.Task {
    public final EventDispatcher dispatcher;

    public final TransportContext transportContext;

    public final EncodedEvent encodedEvent;

    public EventExecutionTask(EventDispatcher eventDispatcher, TransportContext transportContext, EncodedEvent encodedEvent) {
        this.dispatcher = eventDispatcher;
        this.transportContext = transportContext;
        this.encodedEvent = encodedEvent;
    }

    @Override
    public final Object execute() {
        EventDispatcher eventDispatcher = this.dispatcher;
        // Persisting comes first, so the event is already in the store when the upload is
        // scheduled.
        eventDispatcher.eventStore.persist(this.transportContext, this.encodedEvent);
        eventDispatcher.uploader.schedule(this.transportContext, 1);
        return null;
    }
}
