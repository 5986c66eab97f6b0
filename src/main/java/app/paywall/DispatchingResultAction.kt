/*
 * Implements a one-argument result callback whose branch is fixed by kind at construction, each
 * branch writing to a different fragment. Kind 0 fills prices on the onboarding paywall, kind 1
 * applies an unlocked state to the paid challenge description, kind 2 shows a no-connection dialog
 * on the win-back paywall, and other kinds navigate on after a posted comment.
 */
package app.paywall

import app.billing.Product2 as BillingProduct
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.referral.NoConnectionDialogFragment
import app.evmelor.EvmeLorSuccessScreenData as ScreenArgument

import com.weldalio.android.R
import com.weldalio.android.models.data.Comment
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

/**
 * Result callbacks for several fragments, selected by kind.
 */
class DispatchingResultAction(
    private val fragment: BaseScreenFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Each kind casts fragment and arg to its own types, and a mismatch throws. Any kind above 2
     * is handled as EvmeLorFragment.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // OnboardingTPurchaseFragment: half-year and weekly price
                val f = fragment as OnboardingTPurchaseFragment
                // A null product leaves both price texts unchanged.
                val product = arg as BillingProduct?
                if (product != null) {
                    f.binding.halfYearPriceText.text = f.resources.getString(
                        R.string.per_halfyear, product.price
                    )
                    // The weekly figure comes from AppUtils.formatPriceWeek, which is given the
                    // product and 24f, and is then inserted into the week_price string.
                    f.binding.weekPriceText.text = f.resources.getString(
                        R.string.week_price,
                        AppUtils.formatPriceWeek(product, 24f)
                    )
                }
            }
            1 -> {
                // PaidChallengesDescriptionFragment: unlocked state
                val f = fragment as PaidChallengesDescriptionFragment
                // arg must be a non-null Boolean; null or any other type throws.
                val unlocked = arg as Boolean
                // Both paths set firstStart, and only the locked path also hides the button with
                // animation.
                if (unlocked) {
                    f.firstStart = true
                } else {
                    f.firstStart = false
                    f.hideButtonWithAnimation()
                }
            }
            2 -> {
                // WinBackPayWallFragment: no connection dialog
                val f = fragment as WinBackPayWallFragment
                // A new dialog is created on each call and shown on the child fragment manager;
                // its tag is read before it is added, so the tag passed is null.
                val dialog = NoConnectionDialogFragment()
                dialog.show(
                    f.childFragmentManager,
                    dialog.tag
                )
            }
            else -> {
                // EvmeLorFragment: posted comment
                val f = fragment as EvmeLorFragment
                val comment = arg as Comment?
                (f.activity as? MainActivity)?.currentComment = comment
                // comment!! throws when arg is null, and by then currentComment has already been
                // set to null on a MainActivity host.
                val screenData = ScreenArgument("EvmeLorSuccessScreenData", comment!!)
                // CHALLENGE_POST_SUCCESS opens with the comment wrapped in the screen data under
                // the key EvmeLorSuccessScreenData.
                f.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.CHALLENGE_POST_SUCCESS,
                    screenData
                )
            }
        }
    }
}
