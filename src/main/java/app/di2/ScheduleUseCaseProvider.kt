/*
 * Creates a FeedingScheduleRepository on every get() from three inputs: a converter, a resource
 * manager and a preference manager. The providers are called in argument order, so an exception
 * from one stops the ones after it.
 */
package app.di2

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.converter.FeedingScheduleConverter
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.FeedingScheduleRepository

class ScheduleUseCaseProvider(private val feedingScheduleConverterProvider: DependencyProvider<FeedingScheduleConverter>, private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val preferenceManagerProvider: DependencyProvider<UserPreferences>) : DependencyFactory<FeedingScheduleRepository> {
    override fun get(): FeedingScheduleRepository {
        return FeedingScheduleRepository(
            this.feedingScheduleConverterProvider.get(),
            this.resourceManagerProvider.get(),
            this.preferenceManagerProvider.get()
        )
    }
}
