/*
 * Shows the billing problem snackbar on the fragment's view whenever invoked, and requireView
 * throws if the fragment has no view at that moment.
 */
package app.paywall

import app.helpers.showSnackbar
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment

class BillingErrorHandler(private val fragment: OnboardingTPurchaseFragment) : (Unit) -> Unit {
    override fun invoke(p: Unit) {
        showSnackbar(fragment.requireView(), fragment.getString(R.string.billing_problem))
    }
}
