/*
 * Creates a new AdvertisingIdProvider on each get(), from the result of ContextProvider.contextOf
 * for the component's holder.
 */
package app.di2

import app.bridge.AdvertisingIdProvider
import dagger.internal.Factory as DependencyFactory

class ContextHelperProvider(private val component: ContextProvider) : DependencyFactory<AdvertisingIdProvider> {
    override fun get(): AdvertisingIdProvider {
        return AdvertisingIdProvider(ContextProvider.contextOf(this.component.holder))
    }
}
