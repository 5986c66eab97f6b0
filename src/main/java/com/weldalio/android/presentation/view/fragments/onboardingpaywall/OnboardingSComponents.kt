package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import di.AppComponent
import s4.PurchaseNavigator

/** The paywalls' navigator under the name the S onboarding paywall asks the component for it by. */
fun AppComponent.purchaseSubscriptionFlow(): PurchaseNavigator = purchaseNavigator()
