/*
 * Handles a purchase-button click for one of two fragments chosen by type: 0 forwards to the
 * annual option on PurchaseHFragment, and every other value buys a fixed product through
 * DogTrainerOfferFragment.
 */
package app.paywall2

import android.view.View
import app.listeners.BaseScreenFragment
import app.billing.PurchaseInfo
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment

class PurchaseClickListener (private var target: BaseScreenFragment, private var type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val p1 = target as PurchaseHFragment
                p1.viewModel.onAnnual24Clicked()
            }
            else -> {
                val i = target as DogTrainerOfferFragment
                val purchaseInfo = PurchaseInfo("doggy_android_3months_39_chatonly", "Google play")
                // The second argument names the click source for this button.
                i.viewModel.purchaseProduct(purchaseInfo, "click_monetization_1button")
            }
        }
    }
}
