/*
 * Each get() wraps the Context that ContextProvider.contextOf derives from the module's holder in
 * a new bridge ResourceProvider.
 */
package app.di2

import app.bridge.ResourceProvider as ContextResourceProvider
import dagger.internal.Factory as b_2

class ContextProviderFactory(
    val module: ContextProvider
) : b_2<ContextResourceProvider> {
    override fun get(): ContextResourceProvider {
        return ContextResourceProvider(
            ContextProvider.contextOf(module.holder)
        )
    }
}
