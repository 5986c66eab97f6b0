/*
 * Builds the WeldaLioApiMapperImpl that ApiMapperFactory casts to WeldaLioApiMapper. It passes the
 * WeldalioApi service, the module's Context and the resources, each read fresh on every get().
 */
package app.di2

import android.content.Context
import app.remote.api.WeldalioApi
import app.analytics.ResourceProvider
import app.mapper2.WeldaLioApiMapperImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class ServiceContextFactory(
    val serviceProvider: d_2<WeldalioApi>,
    val module: ContextProvider,
    val resourceProvider: d_2<ResourceProvider>
) : b_2<WeldaLioApiMapperImpl> {
    override fun get(): WeldaLioApiMapperImpl {
        // module.get() must return an android Context, or this cast throws ClassCastException.
        return WeldaLioApiMapperImpl(
            serviceProvider.get(),
            module.get() as Context,
            resourceProvider.get()
        )
    }
}
