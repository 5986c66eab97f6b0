/*
 * Provides one click listener for two onboarding screens. On the LanvoLor screen it logs the
 * behavior FAQ view and opens the behavior problems step, and on the current-role screen it asks
 * the view model to go back.
 */
package app.lanvolor

import android.view.View
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.CurrentRoleOnBoardingKFragment
import app.navigation.OnboardingStep
import app.listeners.BaseScreenFragment

/**
 * Kind 0 expects a LanvoLorFragment host. Every other kind expects a
 * CurrentRoleOnBoardingKFragment and only goes back.
 */
class LanvoLorBehaviorClickListener(
    val host: BaseScreenFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) =
        when (kind) {
            0 -> {
                val fragment = host as LanvoLorFragment
                fragment.run {
                    // The event is logged before navigation, with dog_knowledge as its source.
                    analytics.trackEvent(
                        "screen_zenmeNix_FAQs",
                        mapOf("source" to "dog_knowledge")
                    )
                    pushScreenInteractor.openScreenWithAnimation(OnboardingStep.BEHAVIOR_PROBLEMS)
                }
            }
            else -> {
                val fragment = host as CurrentRoleOnBoardingKFragment
                fragment.run { viewModel.goBack() }
            }
        }

}
