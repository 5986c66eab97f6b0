/*
 * Handles a click by kind. Kind 0 reports the monthly choice to the onboarding paywall's view
 * model, and any other kind pops the program article screen. Target must be the fragment type for
 * that kind.
 */
package app.paywall

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramArticleDetailsFragment

class ViewClickListener(
    private val target: BaseScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).viewModel.onMonthlyClicked()
            else -> (target as ProgramArticleDetailsFragment).popScreenInteractor.popScreen()
        }
    }
}
