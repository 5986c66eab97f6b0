package q6

import androidx.lifecycle.Observer
import app.billing.Product2
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingSPurchaseFragment

/**
 * The S onboarding paywall's view-model updates by code: 0 products, 1 close, 2 purchase state,
 * 3-5 the month, annual and three-month plans' prices, 6 progress, 7 purchase done, 8 purchase
 * flow, 9 error text, 10 products failed to load.
 */
class OnboardingSObserver(
    private val fragment: OnboardingSPurchaseFragment,
    private val code: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.viewBinding
        val price = (value as? Product2)?.price
        when (code) {
            0, 8 -> Unit
            1, 7 -> fragment.close()
            2, 6 -> fragment.setProgressVisibility(value == true)
            3 -> if (price != null) binding.preset1Price.text =
                fragment.getString(R.string.month_price, price)
            4 -> if (price != null) binding.preset2Price.text =
                fragment.getString(R.string.per_year_n, price)
            5 -> if (price != null) binding.preset4Price.text =
                fragment.getString(R.string.month_price, price)
            9 -> (value as? String)?.let { fragment.showMessage(it) }
            10 -> fragment.showMessage(fragment.getString(R.string.error_unknown))
        }
    }
}
