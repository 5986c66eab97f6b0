package purchase

import androidx.lifecycle.Observer
import app.billing.Product2
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment

/**
 * The welcome offer's products fill its price text, the second product's price first, as
 * FragmentUiCallback's welcome-offer case does. Fewer than two, or a missing one, change nothing.
 */
class OfferInfoHandler(private val fragment: WelcomeOfferFragment, private val kind: Int) : Observer<List<Product2?>> {
    override fun onChanged(value: List<Product2?>) {
        if (value.size < 2) return
        val first = value[0] ?: return
        val second = value[1] ?: return
        fragment.viewBinding.priceText.text = fragment.buildPriceText(second.price, first.price)
    }
}
