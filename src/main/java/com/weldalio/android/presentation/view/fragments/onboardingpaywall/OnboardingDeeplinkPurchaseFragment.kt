/*
 * Runs the onboarding paywall reached by deeplink on top of the shared deeplink purchase fragment,
 * changing only which view model it uses and which price text it shows. initViewModel assigns the
 * inherited viewModel property an OnboardingDeeplinkPurchaseViewModel. setPriceLabels fills the
 * monthly row and two yearly rows from string and plural resources, so the prices shown here are
 * fixed defaults and not product data from billing.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import androidx.lifecycle.ViewModelProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseDeeplinkFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseViewModel
import app.base.ViewModelFactory
import n6.ViewModelCreator
import t5.ViewModelInitializer

class OnboardingDeeplinkPurchaseFragment : PurchaseDeeplinkFragment() {

    override fun initViewModel() {
        // The provider is scoped to this fragment, so the view model outlives configuration
        // changes; the cast lets the base fragment work with it through the parent
        // PurchaseViewModel type.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ViewModelCreator(this), ViewModelInitializer.INSTANCE)
        ).get(OnboardingDeeplinkPurchaseViewModel::class.java) as PurchaseViewModel
    }

    override fun setPriceLabels() {
        with(requireBinding()) {
            monthlyDuration.text = "1"
            // The plural quantity matches the duration digit set just above, so the unit word
            // agrees with it: 1 picks the singular month form and 12 the plural one.
            monthlyDurationUnit.text = resources.getQuantityString(R.plurals.month, 1)
            // Formats the per_month_n plural with quantity 1, the default monthly price and an
            // empty string as the second format argument.
            monthlyPrice.text = resources.getQuantityString(
                R.plurals.per_month_n,
                1,
                getString(R.string.default_threeOneMonthPrice),
                ""
            )
            monthlyPricePerMonth.text =
                resources.getString(R.string.month_price, getString(R.string.default_threeOneMonthPrice))
            firstYearlyDuration.text = "12"
            firstYearlyDurationUnit.text = resources.getQuantityString(R.plurals.month, 12)
            firstYearlyPrice.text = resources.getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            firstYearlyPricePerMonth.text = resources.getString(R.string.month_price, getString(R.string.default_yearMonth))
            secondYearlyDuration.text = "12"
            secondYearlyDurationUnit.text = resources.getQuantityString(R.plurals.month, 12)
            // Only the second yearly row gets a discount label.
            secondYearlyDiscount.text = getString(R.string.save_80)
            secondYearlyPrice.text = getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            secondYearlyPricePerMonth.text = resources.getString(R.string.month_price, getString(R.string.default_yearMonth))
            fullAccessText.text = getString(R.string.get_full_access)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
