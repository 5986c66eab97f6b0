/*
 * Supplies a new ReviewPromptPolicyImpl on each get(), built only from the UserPreferences that
 * the provider yields at call time.
 */
package app.di2

import app.analytics.UserPreferences
import app.repository2.ReviewPromptPolicyImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class PreferenceHandlerFactory(
    val preferenceProvider: d_2<UserPreferences>
) : b_2<ReviewPromptPolicyImpl> {
    override fun get(): ReviewPromptPolicyImpl {
        return ReviewPromptPolicyImpl(
            preferenceProvider.get()
        )
    }
}
