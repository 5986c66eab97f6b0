/*
 * Handles the "later" button. It tracks click_monetization_special_later with the view model's
 * analytics parameters, then leaves through onBackClicked.
 */
package app.purchase

import android.view.View
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment

class LaterClickListener(private val fragment: DogTrainerOfferFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.analyticsGateway.trackEvent("click_monetization_special_later", fragment.viewModel.getAnalyticsParams())
        fragment.viewModel.onBackClicked()
    }
}
