/*
 * Reacts to the first offer button, chosen by type. With 0, the target must be a LessonAdapter4
 * and its header listener, if set, gets onContentDownloaded. Any other type casts the target to
 * the coaching offer fragment and buys its three-month product.
 */
package app.adapter

import android.view.View
import app.billing.PurchaseInfo
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

class OfferOneClickListener(
    private val type: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val header = (target as LessonAdapter4).headerClickListener
                header?.onContentDownloaded()
            }
            else -> {
                val offerFragment = (target as DogTrainerCoachingOfferFragment)
                // The event name tells this button's purchase from the second button's.
                offerFragment.viewModel.purchaseProduct(PurchaseInfo(
                    productId = offerFragment.viewModel.threeMonthProductId, store = "Google play"),
                    "click_monetization_1button")
            }
        }

    }
}
