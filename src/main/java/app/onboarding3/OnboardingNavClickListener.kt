/*
 * Turns a click into a back step. On ThirdOnBoardingBFragment the event carries goalData's
 * onboarding type rather than onboardingData's, and the event is sent before openScreen pops the
 * screen.
 */
package app.onboarding3

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.onboarding.ThirdOnBoardingBFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFourthFragment

/**
 * kind 0 tracks a back event before popping; other kinds pop through LorlaRenFourthFragment's
 * view model without any event.
 */
class OnboardingNavClickListener(val target: BaseScreenFragment, val kind: Int) :
    View.OnClickListener {
    /**
     * A target that does not match kind throws ClassCastException on click, not at construction.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as ThirdOnBoardingBFragment).apply {
                    analytics.trackEvent("click_onboarding_back",
                        mapOf("onboarding" to goalData.typeOfOnBoarding))
                    popScreenInteractor.openScreen()
                }

            }
            else -> {
                (target as LorlaRenFourthFragment).viewModel.popScreenInteractor.openScreen()
            }
        }

    }

}
