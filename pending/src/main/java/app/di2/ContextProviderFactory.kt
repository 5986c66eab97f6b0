package app.di2

import bridge.ContextResourceProvider
import dagger.internal.Factory as b_2

class ContextProviderFactory(
    val module: ContextProvider
) : b_2 {
    /**
     * Each call wraps the context from the module's holder in a new ContextResourceProvider.
     */
    override fun get(): Any {
        return ContextResourceProvider(
            ContextProvider.contextOf(module.holder)
        )
    }
}
