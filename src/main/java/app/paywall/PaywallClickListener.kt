/*
 * Handles a purchase button click. Kind 0 sends the annual choice to the onboarding paywall, and
 * any other kind starts the trial on the special offer screen. Target must be the fragment type
 * for that kind.
 */
package app.paywall

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

class PaywallClickListener(
    private val target: BaseScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).viewModel.onAnnual24Clicked()
            else -> (target as SpecialOfferHFragment).viewModel.purchaseTrial()
        }
    }
}
