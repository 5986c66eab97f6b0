package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import androidx.lifecycle.ViewModelProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import app.paywall.OnboardingEventConsumer
import app.paywall.OnboardingPaywallViewModel
import app.paywall.PaywallViewModelProvider
import app.base.ViewModelFactory

open class OnboardingHPurchaseFragment: PurchaseHFragment() {

    /**
     * This swaps in the onboarding paywall view model, whose events go to OnboardingEventConsumer.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                PaywallViewModelProvider(this),
                OnboardingEventConsumer()
            )
        )[OnboardingPaywallViewModel::class.java]
    }

    /**
     * These prices come from fixed default strings, not from store data.
     */
    override fun setupPrices() {
        with(getBinding()) {
            tvFirstPlanDuration.text = "1"
            // The quantities 1 and 12 select the plural forms that match the duration text beside
            // them.
            tvFirstPlanUnit.text = resources.getQuantityString(R.plurals.month, 1)
            // The empty string fills this plural's second format argument.
            tvFirstPlanPrice.text = resources.getQuantityString(R.plurals.per_month_new_line, 1, getString(R.string.default_threeOneMonthPrice), "")
            tvFirstPlanMonthPrice.text = resources.getString(R.string.month_price, getString(R.string.default_threeOneMonthPrice))

            tvSecondPlanDuration.text = "12"
            tvSecondPlanUnit.text = resources.getQuantityString(R.plurals.month, 12)
            tvSecondPlanPrice.text = resources.getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            tvSecondPlanMonthPrice.text =  resources.getString(R.string.month_price, getString(R.string.default_yearMonth))

            tvThirdPlanDuration.text = "12"
            tvThirdPlanUnit.text = resources.getQuantityString(R.plurals.month, 12)
            tvThirdPlanSave.text = getString(R.string.save_80)
            tvThirdPlanPrice.text = getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            tvThirdPlanMonthPrice.text = resources.getString(R.string.month_price, getString(R.string.default_yearMonth))
            tvFullAccess.text = getString(R.string.get_full_access)
        }
    }
}
