/*
 * Assembles a RequestLauncher on each get() from three sources: the activity held by the scope
 * provider, one preference manager and one resource manager. The two managers are also wrapped
 * together in a FeedingDependencies.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.feedback.RequestLauncher
import app.helpers.FeedingDependencies
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider

class ActivityPresenterProvider(module: ActivityModule, private val activityProvider: ActivityScopeProvider, private val preferenceManagerProvider: DependencyProvider<UserPreferences>, private val resourceManagerProvider: DependencyProvider<ResourceProvider>) : DependencyFactory<RequestLauncher> {
    override fun get(): RequestLauncher {
        val activity = this.activityProvider.get() as FragmentActivity
        val preferenceManager = this.preferenceManagerProvider.get()
        val resourceManager = this.resourceManagerProvider.get()
        // The preference manager fetched once above goes both into FeedingDependencies and
        // straight into RequestLauncher, so within one call both hold the same instance.
        return RequestLauncher(activity, FeedingDependencies(preferenceManager, resourceManager), preferenceManager)
    }
}
