package com.weldalio.android.presentation.view.fragments.paywall

import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.paywall2.PurchasePresenter
import app.paywall2.PurchaseResultConsumer
import com.weldalio.android.R

/**
 * Only the price labels and view model setup differ from PurchaseHFragment. Everything else is
 * inherited.
 */
class PurchaseHIndianFragment : PurchaseHFragment() {

    /**
     * Every amount here comes from fixed string resources. Nothing is fetched at runtime, so
     * changing a price means changing the resource.
     */
    override fun setupPrices() {
        binding.apply {
            monthCount.text = "1"
            // The quantity argument selects the plural form, so 1 and 12 must stay equal to the
            // count text set just above them.
            monthLabel.text = resources.getQuantityString(R.plurals.month, 1)
            // The second format argument is passed as an empty string, so that slot in per_month_n
            // renders as nothing.
            monthPrice.text = resources.getQuantityString(
                R.plurals.per_month_n,
                1,
                getString(R.string.default_threeOneMonthPrice),
                ""
            )
            monthPriceTotal.text = resources.getString(
                R.string.month_price,
                getString(R.string.default_threeOneMonthPrice)
            )

            yearCount.text = "12"
            yearLabel.text = resources.getQuantityString(R.plurals.month, 12)
            yearPrice.text = resources.getString(
                R.string.per_year_n,
                getString(R.string.default_yearPrice_24)
            )
            yearMonthPrice.text = resources.getString(
                R.string.month_price,
                getString(R.string.default_yearMonth)
            )

            yearCountSecondary.text = "12"
            yearLabelSecondary.text = resources.getQuantityString(R.plurals.month, 12)
            saveBadge.text = getString(R.string.save_80)
            yearPriceSecondary.text = getString(
                R.string.per_year_n,
                getString(R.string.default_yearPrice_24)
            )
            yearMonthPriceSecondary.text = resources.getString(
                R.string.month_price,
                getString(R.string.default_yearMonth)
            )

            accessButton.text = getString(R.string.get_full_access)
        }
    }

    /**
     * The presenter is obtained through ViewModelProvider, so the same instance survives
     * configuration changes of this fragment.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                { this },
                PurchaseResultConsumer()
            )
        ).get(PurchasePresenter::class.java)
    }
}
