/*
 * Handles one button press, with kind choosing the screen. The skip path logs a skip event with
 * the onboarding type, stores the base lesson phase for the language string and the agent "none",
 * and then navigates with 1. Unlike the puppy and adult choices, it leaves the dog parent type
 * unset.
 */
package app.onboarding3

import android.view.View
import app.helpers.baseLessonId
import app.listeners.BaseScreenFragment
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboarding.SixthOnBoardingFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFifthFragment

/**
 * kind 0 is the skip action on SixthOnBoardingFragment; any other kind expects
 * LorlaRenFifthFragment and only pops the screen.
 */
class OnboardingClickListener(val target: BaseScreenFragment, val kind: Int) : View.OnClickListener {
    /**
     * A target that does not match kind throws ClassCastException on click, not at construction.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as SixthOnBoardingFragment).apply {
                    analytics.trackEvent("click_onboarding_skip",
                        mapOf("onboarding" to onboardingData.typeOfOnBoarding))
                    prefs.setPhase(baseLessonId(getString(R.string.language)))
                    prefs.setUserAgent("none")

                    navigateToThirdOnboarding(1)
                }
            }
            else -> {
                (target as LorlaRenFifthFragment).viewModel.popScreenInteractor.openScreen()
            }
        }

    }
}
