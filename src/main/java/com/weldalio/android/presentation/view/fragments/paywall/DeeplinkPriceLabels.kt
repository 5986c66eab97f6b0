package com.weldalio.android.presentation.view.fragments.paywall

import com.weldalio.android.databinding.PurchaseDeeplinkFragmentBinding

/**
 * The deep-link paywall's price texts under the names its onboarding form sets them by: the
 * monthly row is the left card, the first yearly row the centre card, the second the right card.
 */
class DeeplinkPriceLabels(binding: PurchaseDeeplinkFragmentBinding) {
    val monthlyDuration = binding.durationLeft
    val monthlyDurationUnit = binding.monthLeft
    val monthlyPrice = binding.periodLeft
    val monthlyPricePerMonth = binding.pricePerMonthLeft
    val firstYearlyDuration = binding.durationCenter
    val firstYearlyDurationUnit = binding.monthCenter
    val firstYearlyPrice = binding.periodCenter
    val firstYearlyPricePerMonth = binding.pricePerMonthCenter
    val secondYearlyDuration = binding.durationRight
    val secondYearlyDurationUnit = binding.monthRight
    val secondYearlyDiscount = binding.tvDiscountRight
    val secondYearlyPrice = binding.periodRight
    val secondYearlyPricePerMonth = binding.pricePerMonthRight
    val fullAccessText = binding.tvBtnText
}
