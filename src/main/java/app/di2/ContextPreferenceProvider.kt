/*
 * Creates a UserIdProvider per get() from two values: the result of contextOf for the component's
 * holder, and a preference manager fetched fresh from its provider. contextOf runs first.
 */
package app.di2

import app.analytics.UserPreferences
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.UserIdProvider

class ContextPreferenceProvider(private val component: ContextProvider, private val preferenceManagerProvider: DependencyProvider<UserPreferences>) : DependencyFactory<UserIdProvider> {
    override fun get(): UserIdProvider {
        return UserIdProvider(ContextProvider.contextOf(this.component.holder), this.preferenceManagerProvider.get())
    }
}
