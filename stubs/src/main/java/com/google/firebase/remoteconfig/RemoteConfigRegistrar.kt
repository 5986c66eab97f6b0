// Stand-in for Firebase Remote Config's component registrar (not served). The app's remote config is
// app/data/remoteconfig/RemoteConfigImpl; no Firebase component runtime runs here to ask this
// factory for a Remote Config component, and it has none to make.
package com.google.firebase.remoteconfig

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

object RemoteConfigRegistrar {
    @JvmStatic
    fun a(qualified: Qualified<*>, container: ComponentContainer): Any? =
        throw UnsupportedOperationException("Firebase Remote Config is not available")
}
