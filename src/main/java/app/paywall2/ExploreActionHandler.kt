/*
 * Serves as a shared callback whose `kind` picks one of four fragments to update: the right-hand
 * yearly price column of a purchase screen, a badge on an offer screen, an explore tap on the
 * courses list, or navigation to the clicker screen. Each branch casts `target` first, so a
 * mismatched kind throws ClassCastException.
 */
package app.paywall2

import androidx.core.view.isVisible
import app.billing.Product2
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.referral.InsetsPaddingListener
import com.weldalio.android.R
import com.weldalio.android.models.domain.SpecialProgramsContentItem
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.purchase.ExpensiveOfferFragment

// Shared callback for several fragments; `kind` selects which fragment and action it serves.
class ExploreActionHandler(private val target: BaseScreenFragment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // A null product leaves the labels as they were, and the factor 12f passed to
            // formatPrice is the same one the centre column in ListUpdateHandler uses.
            target as PurchaseHFragment
            (value as Product2?)?.let { product ->
                target.binding.periodRight.text = target.resources.getString(R.string.per_year_n, product.price)
                target.binding.pricePerMonthRight.text = target.resources.getString(
                    R.string.month_price, AppUtils.formatPrice(product, 12f)
                )
            }
            Unit
        }
        1 -> {
            target as ExpensiveOfferFragment
            val showBadge = value as Boolean
            target.viewBinding.badge.isVisible = showBadge
        }
        2 -> {
            target as MyCoursesFragment2
            val programs = value as SpecialProgramsContentItem
            with(target) {
                // The layout state is saved first so that ListUpdateHandler can restore the list
                // position when it builds a new adapter. Onboarding is then reset, and Unit is
                // pushed to dialogEvent for its observers.
                viewModel.savedState = with(InsetsPaddingListener) { binding.recyclerView.saveLayoutState("newState") }
                viewModel.analyticsGateway.trackAction("click_today_program_explore")
                viewModel.prefs.resetOnboarding()
                viewModel.dialogEvent.value = Unit
            }
            Unit
        }
        else -> {
            target as TrainingWithoutTabsFragment
            target.pushScreenInteractor.openScreen(OnboardingStep.CLICKER)
            Unit
        }
    }
}
