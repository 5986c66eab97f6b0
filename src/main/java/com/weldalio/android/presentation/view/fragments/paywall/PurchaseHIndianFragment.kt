/*
 * Fills a three-column subscription price layout from fixed string resources and builds the
 * screen's PurchasePresenter through a ViewModelFactory. Both methods override hooks of
 * PurchaseHFragment, which decides when they run; binding and the injected collaborators passed to
 * the presenter must be ready by then.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.paywall2.PurchasePresenter
import app.paywall2.PurchaseScreenData
import app.paywall2.PurchaseResultConsumer
import com.weldalio.android.R

class PurchaseHIndianFragment : PurchaseHFragment() {

    override fun setupPrices() {
        binding.apply {
            // The left column is a one-month plan, so quantity 1 selects the singular plural form,
            // and per_month_n gets the monthly price plus an empty second format argument.
            durationLeft.text = "1"
            monthLeft.text = resources.getQuantityString(R.plurals.month, 1)
            periodLeft.text = resources.getQuantityString(
                R.plurals.per_month_n,
                1,
                getString(R.string.default_threeOneMonthPrice),
                ""
            )
            pricePerMonthLeft.text = resources.getString(
                R.string.month_price,
                getString(R.string.default_threeOneMonthPrice)
            )

            // The center and right columns both show a twelve-month plan with the yearly price,
            // and a per-month figure taken from default_yearMonth rather than computed here.
            durationCenter.text = "12"
            monthCenter.text = resources.getQuantityString(R.plurals.month, 12)
            periodCenter.text = resources.getString(
                R.string.per_year_n,
                getString(R.string.default_yearPrice_24)
            )
            pricePerMonthCenter.text = resources.getString(
                R.string.month_price,
                getString(R.string.default_yearMonth)
            )

            durationRight.text = "12"
            monthRight.text = resources.getQuantityString(R.plurals.month, 12)
            // Only the right column gets a discount label; the other two leave tvDiscount text as
            // the layout sets it.
            tvDiscountRight.text = getString(R.string.save_80)
            periodRight.text = getString(
                R.string.per_year_n,
                getString(R.string.default_yearPrice_24)
            )
            pricePerMonthRight.text = resources.getString(
                R.string.month_price,
                getString(R.string.default_yearMonth)
            )

            tvBtnText.text = getString(R.string.get_full_access)
        }
    }

    override fun initViewModel() {
        // ViewModelProvider consults the factory only when this fragment's store holds no
        // PurchasePresenter yet, so an existing presenter is reused.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                {
                    // lazyHelper.value must be a PurchaseScreenData, or this cast throws
                    // ClassCastException when the presenter is created.
                    PurchasePresenter(
                        experimentsInteractor, popScreenInteractor, pushScreenInteractor, setGlobalResultInteractor,
                        subscriptionInfoInteractor, lazyHelper.value as PurchaseScreenData, analytics, applicationResolver,
                        connectionUtils, encryptedPrefs, prefs, purchaseResolver, resourceManager
                    )
                },
                PurchaseResultConsumer()
            )
        ).get(PurchasePresenter::class.java)
    }
}
