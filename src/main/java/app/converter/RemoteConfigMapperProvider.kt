package app.converter

import dagger.internal.Factory
import dagger.internal.Provider

class RemoteConfigMapperProvider : Factory<RemoteConfigMapper> {
    override fun get() = RemoteConfigMapper()

    /** The one provider that AppComponent wraps in DoubleCheck. */
    object Holder : Provider<RemoteConfigMapper> by RemoteConfigMapperProvider()
}
