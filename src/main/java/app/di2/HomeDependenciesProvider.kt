package app.di2

import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository.StreakRepository
import app.repository2.CoursesRepositoryImpl
import app.resource.ResourceErrorHandler
import com.weldalio.android.data.database.WeldaLioDatabase

/**
 * The interactor comes from a concrete ExperimentsInteractorProvider, which builds a new one per
 * call, so each CoursesRepositoryImpl gets its own.
 */
class HomeDependenciesProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val databaseProvider: DependencyProvider<WeldaLioDatabase>, private val analyticsGatewayProvider: DependencyProvider<AnalyticsTracker>, private val preferenceManagerProvider: DependencyProvider<UserPreferences>, private val streakRepositoryProvider: DependencyProvider<StreakRepository>, private val experimentsInteractorProvider: ExperimentsInteractorProvider) : DependencyFactory<CoursesRepositoryImpl> {
    override fun get(): CoursesRepositoryImpl {
        // All providers run in this order before construction. The resource manager is shared by
        // the ResourceErrorHandler and CoursesRepositoryImpl.
        val value =
            this.resourceManagerProvider.get()
        val database = this.databaseProvider.get()
        val analyticsGateway = this.analyticsGatewayProvider.get()
        val preferenceManager = this.preferenceManagerProvider.get()
        val streakRepository = this.streakRepositoryProvider.get()
        val experimentsInteractor = this.experimentsInteractorProvider.get()
        return CoursesRepositoryImpl(
            ResourceErrorHandler(value),
            value,
            database,
            analyticsGateway,
            preferenceManager,
            streakRepository,
            experimentsInteractor
        )
    }
}
