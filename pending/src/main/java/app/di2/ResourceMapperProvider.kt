package app.di2

import app.analytics.ResourceProvider
import app.inject.DependencyFactory
import app.inject.DependencyProvider
import app.repository2.KnowledgeRepositoryImpl
import app.resource.ResourceErrorHandler

class ResourceMapperProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>) : DependencyFactory<KnowledgeRepositoryImpl> {
    override fun get(): KnowledgeRepositoryImpl {
        val value = resourceManagerProvider.get()
        // The error handler wraps the same resource manager the repository receives directly.
        return KnowledgeRepositoryImpl(ResourceErrorHandler(value), value)
    }
}
