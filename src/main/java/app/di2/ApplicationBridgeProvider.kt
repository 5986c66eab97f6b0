/*
 * Creates a new FirebaseAnalyticsGateway on each get(), passing the application taken from the
 * component's holder.
 */
package app.di2

import app.bridge.FirebaseAnalyticsGateway
import dagger.internal.Factory as DependencyFactory

class ApplicationBridgeProvider(private val component: ContextProvider) : DependencyFactory<FirebaseAnalyticsGateway> {
    override fun get(): FirebaseAnalyticsGateway {
        return FirebaseAnalyticsGateway(this.component.holder.application)
    }
}
