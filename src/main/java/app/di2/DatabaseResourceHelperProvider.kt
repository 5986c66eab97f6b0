/*
 * Builds a QuizRepositoryImpl on each get() from a resource manager and a database instance. The
 * resource manager is fetched first.
 */
package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.QuizRepositoryImpl
import com.weldalio.android.data.database.WeldaLioDatabase

class DatabaseResourceHelperProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val databaseProvider: DependencyProvider<WeldaLioDatabase>) : DependencyFactory<QuizRepositoryImpl> {
    override fun get(): QuizRepositoryImpl {
        val resourceManager = this.resourceManagerProvider.get()
        val database = this.databaseProvider.get()
        // Only the database's quiz DAO is handed on, not the database itself, and it comes before
        // the resource manager in the constructor.
        return QuizRepositoryImpl(
            database.quizDao(),
            resourceManager
        )
    }
}
