/*
 * Creates a new ConnectivityChecker on each get(), handing it the application from the component's
 * holder.
 */
package app.di2

import app.bridge.ConnectivityChecker
import dagger.internal.Factory as DependencyFactory

class ApplicationSharedProvider(private val component: ContextProvider) : DependencyFactory<ConnectivityChecker> {
    override fun get(): ConnectivityChecker {
        return ConnectivityChecker(this.component.holder.application)
    }
}
