/*
 * Assembles the event dispatcher from five sources: four injected providers and a SchedulerFactory
 * whose product serves as the uploader. The dispatcher built here runs backend lookup and
 * scheduling on the executor, and its tasks persist events into the store before asking the
 * uploader to schedule them.
 */
package app.events;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import factories.Factory;

import java.util.concurrent.Executor;

import scheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import synchronization.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new EventDispatcher on each get(), taking a fresh value from every provider at that
 * moment.
 */
public final class EventDispatcherFactory implements Factory {

    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> registryProvider;
    /**
     * Held as the concrete SchedulerFactory rather than a Provider, so its get() returns Object
     * and needs the Uploader cast below.
     */
    public final SchedulerFactory factoryProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<Scheduler> schedulerProvider;

    public EventDispatcherFactory(Provider<Executor> executor, Provider<BackendRegistry> registry, SchedulerFactory factory, Provider<EventStore> store, Provider<Scheduler> scheduler) {
        executorProvider = executor;
        registryProvider = registry;
        factoryProvider = factory;
        storeProvider = store;
        schedulerProvider = scheduler;
    }

    @Override
    public final Object get() {
        // Values are pulled in constructor-argument order, and if any provider throws, get() fails
        // before a dispatcher is built.
        final Executor executor = executorProvider.get();
        final BackendRegistry backendRegistry = registryProvider.get();
        // SchedulerFactory returns a new SchedulerImpl. That object must implement Uploader, or
        // this cast throws.
        final Uploader uploader = (Uploader) factoryProvider.get();
        final EventStore eventStore = storeProvider.get();
        final Scheduler scheduler = schedulerProvider.get();
        return new EventDispatcher(
            executor,
            backendRegistry,
            uploader,
            eventStore,
            scheduler
        );
    }
}
