/*
 * Serves two screens, with the branch picked by kind. Kind 0 opens behaviour coaching on a
 * ProblemListFragment. Any other kind passes onboarding data to a_2.a and pops a
 * PuppyParentOnBoardingEFragment.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProblemListFragment
import com.weldalio.android.presentation.view.fragments.onboardinge.PuppyParentOnBoardingEFragment
import com.google.android.exoplayer2.source.ads.a_2

class FragmentClickListener3(private val target: BaseScreenFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // If kind does not match the target's real type, the cast throws ClassCastException on
            // click.
            0 -> (target as ProblemListFragment).viewModel.openBehaviourCoaching()

            else -> {
                val viewModel = (target as PuppyParentOnBoardingEFragment).viewModel
                a_2.a("onboarding", viewModel.screenData.onboardingType, viewModel.analyticsGateway, "click_onboarding_back")
                viewModel.popScreenInteractor.popScreen()
            }
        }
    }
}
