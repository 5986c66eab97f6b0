/*
 * Handles the restore-button click: type 0 asks PurchaseHFragment's view model to restore
 * purchases, and any other type buys a fixed product through DogTrainerOfferFragment.
 */
package app.paywall2

import android.view.View
import app.listeners.BaseScreenFragment
import app.billing.PurchaseInfo
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment

class RestoreClickListener (private var target: BaseScreenFragment, private var type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
        0 -> {
            val a = target as PurchaseHFragment
            a.viewModel.onRestoreClicked()
        }
        else -> {
            val i = target as DogTrainerOfferFragment
            // This product ID differs from PurchaseClickListener's and is tagged with the
            // second-button event name.
            val purchaseInfo = PurchaseInfo("doggy_android_month_19_chatonly", "Google play")
            i.viewModel.purchaseProduct(purchaseInfo, "click_monetization_2button")
        }
        }
    }
}
