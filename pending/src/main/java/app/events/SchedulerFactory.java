/*
 * Produces the SchedulerImpl that EventDispatcherFactory uses as its uploader, combining an
 * Android context, an event store and a priority config built by PriorityConfigProvider.
 */
package app.events;

import android.content.Context;

import factories.Factory;

import scheduling.SchedulerConfig;
import scheduling.SchedulerImpl;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import javax.inject.Provider;

/**
 * Builds a new SchedulerImpl on each get(), together with a freshly built priority config.
 */
public final class SchedulerFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<EventStore> storeProvider;
    /**
     * Held as the concrete class, so each get() rebuilds the priority map, for example HIGHEST
     * with values 1000 and 86400000.
     */
    public final PriorityConfigProvider priorityConfigProvider;

    public SchedulerFactory(Provider<Context> contextProvider, Provider<EventStore> storeProvider, PriorityConfigProvider priorityConfigProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.priorityConfigProvider = priorityConfigProvider;
    }

    @Override
    public final Object get() {
        final Context context = contextProvider.get();
        // Taken by its own get() call, separate from the store that EventDispatcherFactory reads.
        final EventStore eventStore = storeProvider.get();
        // This cast only holds while PriorityConfigProvider.get() returns a SchedulerConfig.
        final SchedulerConfig config = (SchedulerConfig) priorityConfigProvider.get();
        return new SchedulerImpl(context, eventStore, config);
    }
}
