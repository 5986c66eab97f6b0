/*
 * Click listener whose kind code picks the action: kind 0 tells the purchase screen's view model
 * that close was clicked, and any other kind logs the unlock-all click and opens the paywall.
 */
package app.paywall

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment

class FragmentClickListener(val target: BaseScreenFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).run { viewModel.onCloseClicked() }
            else -> (target as CurrentCoursesDetailsFragment).run {
                analytics.trackAction("click_mycourse_unlockAll")
                // Drops this view's observers of the course container before the paywall opens.
                viewModel.courseContainer.removeObservers(viewLifecycleOwner)
                openPaywall(true)
            }
        }
    }
}
