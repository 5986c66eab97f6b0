/*
 * Handles a click on a BaseScreenFragment by kind. Kind 0 logs click_monetization_special_later
 * with the coaching offer's analytics params, then runs the view model's back handling. Any other
 * kind pops the StoreListFragment screen. The fragment must be the type its kind expects, or the
 * cast throws.
 */
package app.purchase

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.StoreListFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

class CoachingOfferClickListener(
    private val fragment: BaseScreenFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = (fragment as DogTrainerCoachingOfferFragment).viewModel
                viewModel.analyticsGateway.trackEvent("click_monetization_special_later", viewModel.getAnalyticsParams())
                viewModel.onBackClicked()
            }

            else -> {
                val screen = fragment as StoreListFragment
                StoreListFragment.properties
                screen.popScreenInteractor.openScreen()
            }
        }
    }
}
