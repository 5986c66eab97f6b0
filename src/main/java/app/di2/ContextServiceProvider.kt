/*
 * Creates a new PreferencesSettingsStore on each get(), built from the result of
 * ContextProvider.contextOf for the component's holder.
 */
package app.di2

import app.bridge.PreferencesSettingsStore
import dagger.internal.Factory as DependencyFactory

class ContextServiceProvider(private val component: ContextProvider) : DependencyFactory<PreferencesSettingsStore> {
    override fun get(): PreferencesSettingsStore {
        return PreferencesSettingsStore(ContextProvider.contextOf(this.component.holder))
    }
}
