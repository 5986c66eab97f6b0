package com.weldalio.android.presentation.view.fragments.specialoffer

import android.content.Context
import app.analytics.NetworkMonitor
import app.billing.Product2
import com.weldalio.android.R
import di.AppComponent
import di.ComponentFactory
import di.MainComponent
import f5.AbTestManager
import f5.ConfigDependency
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator

/*
 * The S special offer of another version reads the components' lookups as properties.
 */

val ComponentFactory.configDependency: ConfigDependency get() = configDependency()
val ComponentFactory.abTestManager: AbTestManager get() = abTestManager()
val AppComponent.purchaseNavigator: PurchaseNavigator get() = purchaseNavigator()
val AppComponent.purchaseCache: PurchaseCache get() = purchaseCache()
val AppComponent.errorHandler: NetworkMonitor get() = errorHandler()
val MainComponent.productRepository: PurchaseEvents get() = purchaseEvents()
val MainComponent.sessionRepository: PurchaseAnalytics get() = purchaseAnalytics()

/** The buy button's label: the product's price. */
fun Product2.getButtonText(context: Context): String = context.getString(R.string.special_offer_buy_for_n, price)
