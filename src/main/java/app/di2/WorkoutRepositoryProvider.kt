/*
 * Builds a WorkoutRepositoryImpl on each get() from one resource manager and one preference
 * manager, fetched in that order.
 */
package app.di2

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.resource.ResourceErrorHandler
import com.weldalio.android.data.repositories.WorkoutRepositoryImpl

class WorkoutRepositoryProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val preferenceManagerProvider: DependencyProvider<UserPreferences>) : DependencyFactory<WorkoutRepositoryImpl> {
    override fun get(): WorkoutRepositoryImpl {
        val value = this.resourceManagerProvider.get()
        val preferenceManager = this.preferenceManagerProvider.get()
        // The same resource manager goes in twice: directly as the first argument, and wrapped in
        // a new ResourceErrorHandler as the second.
        return WorkoutRepositoryImpl(value, ResourceErrorHandler(value), preferenceManager)
    }
}
