/*
 * Builds the per-activity object graph for a fragment activity and exposes its pieces under the
 * names its screens ask for. The constructor wraps one activity-scoped context, then creates six
 * providers, five of them from the activity module. Each provider is wrapped by DoubleCheck, so it
 * builds its object on the first get and returns that same object afterwards. Two providers
 * borrowed from the app component feed the navigator, and several getters share one provider, so
 * they hand out the same instance.
 */
package app.di3;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventListener;
import app.analytics.ResourceProvider;
import app.analytics.SubscriptionRepository;
import app.analytics.Tagged;
import app.analytics.UserPreferences;
import app.analytics.UserRepository;

import app.di2.ActivityDialogProvider;
import app.di2.ActivityHelperProvider;
import app.di2.ActivityModule;
import app.di2.ActivityNavigatorProvider;
import app.di2.ActivityPresenterProvider;
import app.di2.ActivityScopeProvider;
import app.di2.ApiProvider;

import app.navigation.Sequencer;
import app.navigation.Storage;

import app.bridge.ExpertsChatResolver;
import core.UpdateAppResolver;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DependencyGraph {
    /**
     * Built once from the activity and shared by the five module factories, so they all work in
     * the same scope.
     */
    public final ActivityScopeProvider fragmentContext;
    public final Provider<EventListener> notesProvider;
    public final Provider<Sequencer> dailyProvider;
    public final Provider<Tagged> progressProvider;
    public final Provider<UserRepository> reminderProvider;
    public final Provider<SubscriptionRepository> planProvider;
    public final Provider<Storage> profileProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DependencyGraph(AppComponent appComponent, ActivityModule activityModule, FragmentActivity fragment) {
        // Must be assigned before the factories below, which read this field.
        this.fragmentContext = ActivityScopeProvider.of(fragment);
        Provider<Storage> provider = (Provider) DoubleCheck.provider(new ActivityScopeProvider(activityModule, this.fragmentContext));
        this.profileProvider = provider;
        // App-wide preference and resource providers, passed to the navigator factory as its
        // dependencies.
        Provider<UserPreferences> provider2 = appComponent.preferenceManager;
        Provider<ResourceProvider> provider3 = appComponent.resourceManagerProvider;
        Provider<Sequencer> provider4 = (Provider) DoubleCheck.provider(new ActivityPresenterProvider(activityModule, this.fragmentContext, provider2, provider3));
        this.dailyProvider = provider4;
        Provider<SubscriptionRepository> provider5 = (Provider) DoubleCheck.provider(new ActivityNavigatorProvider(activityModule, this.fragmentContext));
        this.planProvider = provider5;
        Provider<EventListener> provider6 = (Provider) DoubleCheck.provider(new ActivityHelperProvider(activityModule, this.fragmentContext));
        this.notesProvider = provider6;
        Provider<Tagged> provider7 = (Provider) DoubleCheck.provider(new ActivityDialogProvider(activityModule, this.fragmentContext));
        this.progressProvider = provider7;
        // The only provider built without the module or the activity scope.
        Provider<UserRepository> provider8 = (Provider) DoubleCheck.provider(new ApiProvider());
        this.reminderProvider = provider8;
    }

    public final SubscriptionRepository getPlan() {
        return this.planProvider.get();
    }

    /**
     * The names that the screens use. dailyProvider is built by ActivityPresenterProvider, the
     * activity's navigator; profileProvider by ActivityScopeProvider, the fragment result bus.
     */
    public final Provider<Sequencer> getNavigatorProvider() {
        return this.dailyProvider;
    }

    public final Sequencer getNavigator() {
        // Returns the memoized Sequencer, the same object a get on getNavigatorProvider's provider
        // yields.
        return this.dailyProvider.get();
    }

    public final Provider<Storage> getGlobalResultManagerProvider() {
        return this.profileProvider;
    }

    /** The in-app review launcher, under each name its screens use. */
    public final Provider<EventListener> getEventListenerProvider() {
        return this.notesProvider;
    }

    /**
     * All three getters return the same provider object, so a screen using any of these names gets
     * the single memoized EventListener.
     */
    public final Provider<EventListener> getReviewResolverProvider() {
        return this.notesProvider;
    }

    public final Provider<EventListener> getImageLoaderProvider() {
        return this.notesProvider;
    }

    /**
     * Delegates to getPlan, so both names return one memoized object.
     */
    public final SubscriptionRepository getSubscriptionRepository() {
        return getPlan();
    }

    /** The tabs host's names: the experts chat's unread-replies check, and its app-update holder. */
    public final ExpertsChatResolver providesUserHasUnreadMessagesResolver() {
        // Casts the memoized object from the reminder provider, so repeated calls return the same
        // instance.
        return (ExpertsChatResolver) this.reminderProvider.get();
    }

    /**
     * Unlike the other getters, this builds a new resolver on every call; nothing is cached in the
     * graph.
     */
    public final UpdateAppResolver providesUpdateAppResolver() {
        return new UpdateAppResolver();
    }
}
