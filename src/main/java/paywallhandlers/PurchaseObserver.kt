package paywallhandlers

import androidx.lifecycle.Observer
import app.billing.Product2
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingOPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paywall.convertToMonthPrice

/**
 * The O onboarding paywall's view-model updates by code: 3-5 the left (month), centre (year) and
 * right (year with chat) cards' prices, 6 progress, 7 purchase done, 8 purchase refused, 9 products
 * failed to load; the products list (0), voucher (1), discount (2) and selection (10) change no view
 * of this layout.
 */
class PurchaseObserver(
    private val fragment: OnboardingOPurchaseFragment,
    private val code: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = fragment.viewBinding
        val product = value as? Product2
        when (code) {
            3 -> if (product != null) {
                binding.periodLeft.text = fragment.resources.getQuantityString(R.plurals.per_month_n, 1, product.price, "")
                binding.pricePerMonthLeft.text = fragment.getString(R.string.month_price, product.price)
            }
            4 -> if (product != null) {
                binding.priceCenter.text = fragment.getString(R.string.per_year_n, product.price)
                binding.pricePerMonthCenter.text = fragment.getString(R.string.month_price, product.convertToMonthPrice())
            }
            5 -> if (product != null) {
                binding.periodRight.text = fragment.getString(R.string.per_year_n_, product.price)
                binding.pricePerMonthRight.text = fragment.getString(R.string.month_price, product.convertToMonthPrice())
            }
            6 -> fragment.setProgressVisibility(value == true)
            7, 8 -> fragment.close()
            9 -> fragment.showError()
        }
    }
}
