/*
 * Implements a one-argument update callback in which kind, chosen at construction, picks both the
 * fragment type and how arg is read. Kind 0 sets the product price, kind 1 sets progress
 * visibility, kind 2 opens a URL and any other kind shows an error snackbar. Casts happen inside
 * each branch, so a mismatched kind throws when invoked.
 */
package app.paywall

import androidx.core.view.isVisible

import app.billing.Product2 as BillingProduct
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment

import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

/**
 * View update callbacks for several fragments, selected by kind.
 */
class DispatchingUpdateAction(
    private val fragment: BaseScreenFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // OnboardingTPurchaseFragment: product price
                val f = fragment as OnboardingTPurchaseFragment
                // A null product leaves priceText unchanged.
                val product = arg as BillingProduct?
                if (product != null) {
                    f.binding.priceText.text = product.price
                }
            }
            1 -> {
                // PaidChallengesDescriptionFragment: unlocked state
                val f = fragment as PaidChallengesDescriptionFragment
                val unlocked = arg as Boolean
                // Progress is visible exactly when arg is true; a null arg throws on the cast.
                f.viewBinding.progress.isVisible = unlocked
            }
            2 -> {
                // WinBackPayWallFragment: open url
                val f = fragment as WinBackPayWallFragment
                val url = arg as String
                // The URL is passed to the view model as given, and a null arg throws on the
                // non-nullable cast.
                f.viewModel.openUrl(url)
            }
            else -> {
                // EvmeLorFragment: error message
                val f = fragment as EvmeLorFragment
                val message = arg as String?
                f.showLoading(false)
                // Loading is hidden before message!! is checked, so a null message still clears
                // the loading state and then throws.
                AppUtils.showSnackbar(f.requireView(), message!!)
            }
        }
    }
}
