/*
 * Creates a new InviteLinkCreator on every get() around the preference manager its provider
 * returns at that moment.
 */
package app.di2

import app.analytics.UserPreferences
import app.bridge.InviteLinkCreator
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider

class PreferenceHelperProvider(private val preferenceManagerProvider: DependencyProvider<UserPreferences>) : DependencyFactory<InviteLinkCreator> {
    override fun get(): InviteLinkCreator {
        return InviteLinkCreator(this.preferenceManagerProvider.get())
    }
}
