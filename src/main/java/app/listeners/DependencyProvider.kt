/*
 * Builds a view model for the owning fragment. Kind 0 gives an AllChallengesViewModel from the
 * fragment's navigator, and any other kind gives a SettingsViewModel2 from the settings fragment's
 * dependencies. If any required dependency is still null, get throws
 * UninitializedPropertyAccessException with the lateinit message, so it must run only after the
 * fragment's fields are set.
 */
package app.listeners

import app.provider.ObjectProvider

import com.weldalio.android.presentation.view.fragments.SettingsFragment
import app.viewmodel.AllChallengesViewModel
import app.viewmodel.SettingsViewModel2

class DependencyProvider(
    val owner: BaseScreenFragment,
    val kind: Int
) : ObjectProvider<Any> {
    override fun get(): Any = when (kind) {
        0 -> AllChallengesViewModel(
            (owner as AllChallengeFragment).navigator
                ?: throw UninitializedPropertyAccessException("lateinit property navigator has not been initialized")
        )
        else -> {
            val f = owner as SettingsFragment
            SettingsViewModel2(
                f.settingsInteractor ?: throw UninitializedPropertyAccessException("lateinit property settingsInteractor has not been initialized"),
                f.prefs,
                f.analytics,
                f.encryptedPrefs
                    ?: throw UninitializedPropertyAccessException("lateinit property encryptedPrefs has not been initialized"),
                f.purchaseResolver
                    ?: throw UninitializedPropertyAccessException("lateinit property purchaseResolver has not been initialized")
            )
        }
    }
}
