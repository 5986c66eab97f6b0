/*
 * Handles the continue tap by kind. Kind 0 starts a purchase of the coaching offer's three-month
 * product, tagged with the click_monetization_continue event name. Any other kind pops the
 * StoreListFragment screen.
 */
package app.purchase

import android.view.View
import app.billing.PurchaseInfo
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.StoreListFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

class ContinueClickListener(
    private val fragment: BaseScreenFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = (fragment as DogTrainerCoachingOfferFragment).viewModel
                // The product id is read from the view model at click time, so whatever
                // threeMonthProductId holds then is what gets bought.
                viewModel.purchaseProduct(
                    PurchaseInfo(viewModel.threeMonthProductId, "Google play"),
                    "click_monetization_continue",
                )
            }

            else -> {
                val screen = fragment as StoreListFragment
                StoreListFragment.properties
                screen.popScreenInteractor.openScreen()
            }
        }
    }
}
