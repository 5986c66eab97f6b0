package listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.billing.Product2
import base.BaseFragment
import com.weldalio.android.R
import com.weldalio.android.core.purchase.ProductSubscriptionModel

/**
 * The O special offer's observers, one per stream by index: 0 an active subscription found by a
 * restore closes the offer; 1 to 3 the offers' prices (annual trial, the crossed annual price, main
 * content with chat); 4 the progress; 5 a message; 6 a failed load; 7 a finished purchase closes
 * the offer.
 */
class SpecialOfferObserver(private val fragment: BaseFragment, private val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> if ((value as? ProductSubscriptionModel)?.isActive == true) fragment.close()
            1 -> (value as? Product2)?.let { setText(R.id.periodLeft, fragment.getString(R.string.per_year_n, it.price)) }
            2 -> (value as? Product2)?.let { setText(R.id.crossPriceLeft, it.price) }
            3 -> (value as? Product2)?.let { setText(R.id.periodRight, fragment.getString(R.string.per_year_n, it.price)) }
            4 -> fragment.setProgressVisibility(value == true)
            5 -> (value as? String)?.let { fragment.showMessage(it) }
            6 -> fragment.showMessage(fragment.getString(R.string.billing_problem))
            7 -> fragment.close()
        }
    }

    private fun setText(id: Int, text: String) {
        fragment.view?.findViewById<TextView>(id)?.text = text
    }
}
