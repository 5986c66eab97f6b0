package com.weldalio.android.presentation.view.fragments.paywall

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.SubscriptionRepository
import app.analytics.UserPreferences
import app.billing.Product2
import app.helpers.formatPrice
import com.weldalio.android.R
import di.AppComponent

/*
 * What the S paywall of another version takes from its screen base, its products and its parent
 * screen, under the names it calls them by.
 */

val PurchaseSFragment.parentComponent: AnalyticsTracker get() = analytics
val PurchaseSFragment.appSettings: UserPreferences get() = prefs
val PurchaseSFragment.useCase get() = getComponent(AppComponent::class.java)!!.useCaseDependency()
val PurchaseSFragment.productsUseCase get() = getComponent(AppComponent::class.java)!!.productsUseCaseDependency()

/** The billing repository also answers for the subscription. */
val PurchaseSFragment.subscriptionUseCase: SubscriptionRepository get() = billingRepository

/** A paywall that is being left hands on no success. */
val PurchaseSFragment.isInNavigation get() = isRemoving

/** A link of the S paywall's privacy text opens in the app's web view. */
typealias PurchaseSLinkHandler = purchase.PrivacyPolicyLinkHandler

/** The S paywall's product slots hold null when the store lacks their product. */
val Product2?.displayPrice: String? get() = this?.price

/** The price of one month: the price over the months of the subscription's period (P1Y, P3M). */
fun Product2?.convertToMonthPrice(): String? {
    if (this == null) return null
    val months = Regex("P(\\d+)([YM])").find(subscriptionPeriod)?.destructured
        ?.let { (count, unit) -> count.toInt() * if (unit == "Y") 12 else 1 } ?: 1
    return formatPrice(this, months.toFloat())
}

/** The popup of a purchase asked for without network. */
object NoInternetDialog {
    fun showDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(R.string.no_connection)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

/** What a screen that holds a paywall as its child hears of the paywall's purchases and restores. */
interface PaywallParentEvents {
    fun purchaseState(started: Boolean)
    fun restoreState(restored: Boolean)
    fun success()
}

/** The listener of a parent screen; a parent that does not listen hears nothing. */
fun Fragment.purchaseEvents(): PaywallParentEvents = this as? PaywallParentEvents ?: UnheardPaywallEvents

private object UnheardPaywallEvents : PaywallParentEvents {
    override fun purchaseState(started: Boolean) {}
    override fun restoreState(restored: Boolean) {}
    override fun success() {}
}
