/*
 * Builds a QuestionRepository per get(). The repository receives only a new ResourceErrorHandler
 * that wraps the resource manager, never the resource manager itself.
 */
package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.QuestionRepository
import app.resource.ResourceErrorHandler

class LibraryMapperProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>) : DependencyFactory<QuestionRepository> {
    override fun get(): QuestionRepository {
        return QuestionRepository(ResourceErrorHandler(resourceManagerProvider.get()))
    }
}
