/*
 * Shows the purchase screen used during onboarding. It swaps in OnboardingPaywallViewModel and
 * fills the three price tiles from fixed string resources, not from live product prices. The left
 * tile shows one month. The center and right tiles both show twelve months with the same yearly
 * and monthly prices. Only the right tile also shows a discount label.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import androidx.lifecycle.ViewModelProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import app.paywall.OnboardingEventConsumer
import app.paywall.OnboardingPaywallViewModel
import app.paywall.PaywallViewModelProvider
import app.base.ViewModelFactory

open class OnboardingHPurchaseFragment: PurchaseHFragment() {

    override fun initViewModel() {
        // ViewModelFactory gets both the view model provider and an OnboardingEventConsumer built
        // with 0.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                PaywallViewModelProvider(this),
                OnboardingEventConsumer(0)
            )
        )[OnboardingPaywallViewModel::class.java]
    }

    override fun setupPrices() {
        with(binding) {
            durationLeft.text = "1"
            // The quantity selects the plural form, so 1 gives the singular month text.
            monthLeft.text = resources.getQuantityString(R.plurals.month, 1)
            // The monthly price string fills the first format argument, and the second argument is
            // an empty string.
            periodLeft.text = resources.getQuantityString(R.plurals.per_month_new_line, 1, getString(R.string.default_threeOneMonthPrice), "")
            pricePerMonthLeft.text = resources.getString(R.string.month_price, getString(R.string.default_threeOneMonthPrice))

            durationCenter.text = "12"
            monthCenter.text = resources.getQuantityString(R.plurals.month, 12)
            periodCenter.text = resources.getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            pricePerMonthCenter.text =  resources.getString(R.string.month_price, getString(R.string.default_yearMonth))

            durationRight.text = "12"
            monthRight.text = resources.getQuantityString(R.plurals.month, 12)
            // Only the right tile sets a discount text. Its prices are otherwise identical to the
            // center tile.
            tvDiscountRight.text = getString(R.string.save_80)
            periodRight.text = getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            pricePerMonthRight.text = resources.getString(R.string.month_price, getString(R.string.default_yearMonth))
            tvBtnText.text = getString(R.string.get_full_access)
        }
    }
}
