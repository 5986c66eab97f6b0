/*
 * Accepts events for sending and moves the scheduling work off the caller's thread. dispatch wraps
 * the context, event and callback in an EventSchedulingRunnable, submits it to the executor and
 * returns at once. That runnable reads the backend registry and scheduler fields, and the task it
 * schedules uses the event store and uploader. These fields are therefore state shared by the
 * whole chain.
 */
package app.events;

import transport.Callback;

import runtime.Event;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import scheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import synchronization.Scheduler;

public final class EventDispatcher implements EventSender {
    /**
     * Named after TransportRuntime rather than this class, so warnings from the chain appear under
     * that logger's name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final Uploader uploader;
    public final EventStore eventStore;
    public final Scheduler scheduler;

    public EventDispatcher(Executor executor, BackendRegistry backendRegistry, Uploader uploader, EventStore eventStore, Scheduler scheduler) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispatch(TransportContext transportContext, Event event, Callback callback) {
        this.executor.execute(new EventSchedulingRunnable(this, transportContext, callback, event));
    }
}
