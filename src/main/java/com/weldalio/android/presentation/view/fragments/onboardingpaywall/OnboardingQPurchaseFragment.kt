/*
 * Shows the onboarding Q paywall by reusing PurchaseHFragment's card layout and binding hooks with
 * OnboardingQViewModel's products. initViewModel lets the base set up first, then gets the Q view
 * model. It fills every card with default strings from resources and only afterwards observes the
 * three product LiveData, so the placeholders stay until a product arrives. Each bind method
 * replaces the price and daily texts of one card and leaves the defaults in place when the product
 * is null.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import androidx.lifecycle.ViewModelProvider

import com.weldalio.android.R
import app.billing.Product2 as PurchaseProduct
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import creators.ViewModelCreator
import dependencies.ViewModelDependency
import app.base.ViewModelFactory
import app.helpers.AppUtils as PriceFormatter

open class OnboardingQPurchaseFragment : PurchaseHFragment() {

    /** This version's view model; the cards and buttons of the base keep the app's paywall view model. */
    lateinit var onboardingQViewModel: OnboardingQViewModel

    /**
     * A ViewModelProvider scoped to this fragment returns the same OnboardingQViewModel across
     * configuration changes. The observers use viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    override fun initViewModel() {
        super.initViewModel()
        onboardingQViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(ViewModelDependency(this), ViewModelCreator)
            ).get(
                OnboardingQViewModel::class.java
            )
        bindDefaultPrices()
        // The weekly product comes as the monthly one; the 3-month product fills both other cards.
        onboardingQViewModel.monthlyProduct.observe(viewLifecycleOwner) { bindWeeklyProduct(it) }
        onboardingQViewModel.annualProduct.observe(viewLifecycleOwner) { bindTwelveWeeksProduct(it) }
        onboardingQViewModel.lifetimeProduct.observe(viewLifecycleOwner) { bindAnnualProduct(it) }
    }

    /**
     * Counts are built by adding to DEFAULT_VALUE, which is 0: the weekly card shows "1" and both
     * other cards show "12", each with the matching week plural. The annual card repeats the
     * 12-week price and daily defaults and adds the save_80 label.
     */
    override fun bindDefaultPrices() {
        binding.run {
            // weekly
            weeklyCount.text = "${DEFAULT_VALUE + 1}"
            weeklyName.text = resources.getQuantityString(R.plurals.week, 1)
            weeklyPrice.text = resources.getQuantityString(
                R.plurals.per_week_new,
                1,
                getString(R.string.default_threeOneMonthPrice),
                ""
            )
            weeklyDaily.text = resources.getString(
                R.string.day_price, getString(R.string.default_oneDayForWeekPrice)
            )
            weeklySaving.text = getString(R.string.purchase_h_benefit_new)

            // 12weeks
            twelveWeeksCount.text = "${DEFAULT_VALUE + 12}"
            twelveWeeksName.text =
                resources.getQuantityString(R.plurals.week, DEFAULT_VALUE + 12)
            twelveWeeksPrice.text =
                resources.getString(
                    R.string.per_12_weeks,
                    getString(R.string.default_yearPrice_24)
                )
            twelveWeeksDaily.text =
                resources.getString(
                    R.string.day_price,
                    getString(R.string.default_day12weeks)
                )

            // annual
            annualCount.text = "${DEFAULT_VALUE + 12}"
            annualName.text =
                resources.getQuantityString(R.plurals.week, DEFAULT_VALUE + 12)
            annualSaving.text = getString(R.string.save_80)
            annualPrice.text =
                getString(R.string.per_12_weeks, getString(R.string.default_yearPrice_24))
            annualDaily.text =
                resources.getString(
                    R.string.day_price,
                    getString(R.string.default_day12weeks)
                )
        }
    }

    /**
     * A null product returns early, so the texts set by bindDefaultPrices remain. The daily price
     * comes from PriceFormatter.dailyPrice, with 7 passed for this card.
     */
    override fun bindWeeklyProduct(product: PurchaseProduct?) {
        if (product == null) return

        binding.run {
            weeklyPrice.text =
                resources.getQuantityString(
                    R.plurals.per_week_new,
                    1,
                    product.price,
                    ""
                )
            weeklyDaily.text = resources.getString(
                R.string.day_price, PriceFormatter.dailyPrice(product, 7f)
            )
        }
    }

    /**
     * Receives the lifetime LiveData, which this view model fills with the 3-month product. It
     * uses the same per_12_weeks string and the same 90 as bindTwelveWeeksProduct, so both cards
     * end up showing identical texts.
     */
    override fun bindAnnualProduct(product: PurchaseProduct?) {
        if (product == null) return

        binding.run {
            annualPrice.text =
                resources.getString(
                    R.string.per_12_weeks,
                    product.price
                )
            annualDaily.text = resources.getString(
                R.string.day_price,
                PriceFormatter.dailyPrice(product, 90f)
            )
        }
    }

    override fun bindTwelveWeeksProduct(product: PurchaseProduct?) {
        if (product == null) return

        binding.run {
            twelveWeeksPrice.text = resources.getString(
                R.string.per_12_weeks, product.price
            )
            twelveWeeksDaily.text = resources.getString(
                R.string.day_price,
                PriceFormatter.dailyPrice(product, 90f)
            )
        }
    }

    companion object {
        /**
         * Base of every count in bindDefaultPrices; changing it shifts all three counts and the
         * plural forms chosen for them.
         */
        const val DEFAULT_VALUE = 0
    }
}
