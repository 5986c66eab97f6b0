/*
 * The index chooses which fragment type is expected. 0 means HealthCareListFragment, 1 means
 * ThirdOnBoardingBFragment, and anything else means LorlaRenSecondFragment. A mismatched fragment
 * throws at the cast.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.HealthCareListFragment
import com.weldalio.android.presentation.view.fragments.onboarding.ThirdOnBoardingBFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSecondFragment

class HealthCareClickListener(
    private val fragment: BaseScreenFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val f = fragment as HealthCareListFragment
                f.popScreenInteractor.openScreen()
            }
            1 -> {
                val f = fragment as ThirdOnBoardingBFragment

                // Only dogType 1 (puppy) is reported as the puppy goal; every other value counts as
                // adult.
                f.analytics.trackAction(
                    if (f.goalData.dogType == 1) "click_onboard_puppyGoal_noGoal" else "click_onboard_adultGoal_noGoal",
                )
                // Runs after the goal action is tracked, so both analytics calls happen on every
                // click at index 1.
                f.trackFinalOnboarding()
            }
            else -> {
                val f = fragment as LorlaRenSecondFragment
                // Navigates through the view model's own popScreenInteractor rather than the
                // fragment's.
                f.viewModel.popScreenInteractor.openScreen()
            }
        }
    }

}
