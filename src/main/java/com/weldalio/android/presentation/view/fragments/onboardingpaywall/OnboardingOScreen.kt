package com.weldalio.android.presentation.view.fragments.onboardingpaywall

/*
 * The O onboarding paywall's view-model updates under the names its screen observes: the left card
 * is the month, the centre the year, the right the year with chat.
 */

val OnboardingOViewModel.skuDetailsLiveData get() = products
val OnboardingOViewModel.leftPriceLiveData get() = monthlyProduct
val OnboardingOViewModel.centerPriceLiveData get() = annualProduct
val OnboardingOViewModel.rightPriceLiveData get() = mainProduct
val OnboardingOViewModel.progressLiveData get() = progress
val OnboardingOViewModel.purchaseResultLiveData get() = purchaseSuccess
val OnboardingOViewModel.closeScreenLiveData get() = closeEvent
val OnboardingOViewModel.errorLiveData get() = errorEvent
val OnboardingOViewModel.selectedProductLiveData get() = selectedProduct

fun OnboardingOViewModel.loadProducts() = loadSubscriptionInfo()
