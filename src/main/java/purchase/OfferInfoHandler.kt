package purchase

import androidx.lifecycle.Observer
import app.billing.Product2
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment

/**
 * The welcome offer's products (full price first, offer price second) fill its price text: the
 * offer price, then the full price struck through. Fewer than two, or a missing one, change nothing.
 */
class OfferInfoHandler(private val fragment: WelcomeOfferFragment, private val kind: Int) : Observer<List<Product2?>> {
    override fun onChanged(value: List<Product2?>) {
        if (value.size < 2) return
        val full = value[0] ?: return
        val offer = value[1] ?: return
        fragment.viewBinding.offerText.text = fragment.buildPriceText(offer.price, full.price)
    }
}
