/*
 * Builds a KnowledgeRepositoryImpl per get() from a single resource manager.
 */
package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.KnowledgeRepositoryImpl
import app.resource.ResourceErrorHandler

class ResourceMapperProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>) : DependencyFactory<KnowledgeRepositoryImpl> {
    override fun get(): KnowledgeRepositoryImpl {
        // That one resource manager is used twice: wrapped in a new ResourceErrorHandler and
        // passed directly, so both arguments refer to the same instance.
        val value = resourceManagerProvider.get()
        return KnowledgeRepositoryImpl(ResourceErrorHandler(value), value)
    }
}
