package app.di2

import app.analytics.UserPreferences
import app.bridge.InviteLinkCreator
import app.inject.DependencyFactory
import app.inject.DependencyProvider

class PreferenceHelperProvider(private val preferenceManagerProvider: DependencyProvider<UserPreferences>) : DependencyFactory<InviteLinkCreator> {
    override fun get(): InviteLinkCreator {
        // Builds a new InviteLinkCreator per get(), given the current preference manager.
        return InviteLinkCreator(this.preferenceManagerProvider.get())
    }
}
