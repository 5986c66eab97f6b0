/*
 * Supplies a new RemoteConfigImpl on each get(), passing the user preferences, the resources and
 * the network monitor from its three providers, in that constructor order.
 */
package app.di2

import app.analytics.NetworkMonitor as ConnectionUtils
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.data.remoteconfig.RemoteConfigImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class ConnectionAwareFactory(
    val managerProvider: d_2<UserPreferences>,
    val resourceProvider: d_2<ResourceProvider>,
    val connectionProvider: ApplicationSharedProvider
) : b_2<RemoteConfigImpl> {
    override fun get(): RemoteConfigImpl {
        // ApplicationSharedProvider.get() is cast to NetworkMonitor, imported as ConnectionUtils.
        // Any other object there throws ClassCastException at this call.
        return RemoteConfigImpl(
            managerProvider.get(),
            resourceProvider.get(),
            connectionProvider.get() as ConnectionUtils
        )
    }
}
