/*
 * Handles a continue tap for one of three screens, picked by the kind given to the constructor.
 * Kinds 0 and 1 go back through a pop-screen navigator. Any other kind logs a shortened-onboarding
 * analytics event and pushes the third onboarding step with the view model's screen data.
 */
package app.firstsession

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionLearningFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKSecondFragment

class ContinueClickListener : View.OnClickListener {

    private val fragment: BaseScreenFragment

    private val kind: Int

    constructor(baseScreenFragment: BaseScreenFragment, kind: Int) {
        this.kind = kind
        fragment = baseScreenFragment
    }

    override fun onClick(v: View) {
        // The fragment cast must match kind: 0 needs a FirstSessionLearningFragment, 1 a
        // PuppyFAQFragment, and any other kind an OnboardingKSecondFragment. A mismatch throws
        // ClassCastException on the click, not at construction.
        when (kind) {
            0 -> {
                (fragment as FirstSessionLearningFragment).viewModel.popScreenInteractor.openScreen()
            }

            1 -> {
                (fragment as PuppyFAQFragment).popScreenInteractor.openScreen()
            }

            else -> {
                (fragment as OnboardingKSecondFragment).viewModel.run {
                    analytics.trackEvent(
                        "click_shorten_onboard_continue",
                        mapOf("source" to "shorten onboard we have")
                    )
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.ONBOARDING_K_THIRD, screenData
                    )
                }
            }
        }
    }
}
