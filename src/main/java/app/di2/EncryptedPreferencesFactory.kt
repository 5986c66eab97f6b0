/*
 * Supplies a new SettingsRepositoryImpl on each get() from three providers: resources, user
 * preferences and the SettingsStore that encryptedProvider yields. They are passed in that order,
 * and each provider is read once per call.
 */
package app.di2

import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.repository2.SettingsRepositoryImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class EncryptedPreferencesFactory(
    val resourceProvider: d_2<ResourceProvider>,
    val preferenceProvider: d_2<UserPreferences>,
    val encryptedProvider: d_2<SettingsStore>
) : b_2<SettingsRepositoryImpl> {
    override fun get(): SettingsRepositoryImpl {
        return SettingsRepositoryImpl(
            resourceProvider.get(),
            preferenceProvider.get(),
           encryptedProvider.get()
        )
    }
}
