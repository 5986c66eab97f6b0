/*
 * Creates a new EncryptedPreferenceManagerImpl on every get(), passing the application object
 * taken from the component's holder.
 */
package app.di2

import app.bridge.EncryptedPreferenceManagerImpl
import dagger.internal.Factory as DependencyFactory

class ApplicationStubProvider(private val component: ContextProvider) : DependencyFactory<EncryptedPreferenceManagerImpl> {
    override fun get(): EncryptedPreferenceManagerImpl {
        return EncryptedPreferenceManagerImpl(this.component.holder.application)
    }
}
