/*
 * Runs a three-card paywall on top of PurchaseViewModel. loadSubscriptionInfo picks three products
 * by fixed ids from purchaseEvents and posts them into the base's monthly, annual and lifetime
 * LiveData. Each card's state is a MediatorLiveData that joins one of those products with the
 * index of the chosen card into a PlanState. A card click first moves the selection, then calls
 * the matching button handler, which passes a PurchaseEvent and a click event name to the base's
 * purchase. Closing logs an event, then routes to the special offer or to in-app navigation.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import billing.PurchaseEvent
import billing.PurchaseException
import entities.PurchaseScreenData
import interactors.AbTestManager
import interactors.ConfigDependency
import interactors.ProductsUseCaseDependency
import interactors.PurchaseDependency
import interactors.UseCaseDependency
import managers.AppSettings
import managers.ErrorHandler
import managers.ParentComponent
import managers.PurchaseAnalytics
import managers.PurchaseCache
import managers.PurchaseEvents
import managers.PurchaseNavigator
import screens.PurchaseFlow

import com.weldalio.android.presentation.view.fragments.paywall.PurchaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.SingleLiveEvent
import app.billing.Product2
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paywall.PaywallGraph
import com.weldalio.android.presentation.view.fragments.paywall.paywallGraph

class OnboardingPViewModel(
    private val purchaseScreenData: PurchaseScreenData,
    private val appSettings: AppSettings,
    private val abTestManager: AbTestManager,
    private val purchaseEvents: PurchaseEvents,
    private val parentComponent: ParentComponent,
    private val useCaseDependency: UseCaseDependency,
    private val purchaseNavigator: PurchaseNavigator,
    private val productsUseCaseDependency: ProductsUseCaseDependency,
    configDependency: ConfigDependency,
    purchaseCache: PurchaseCache,
    purchaseAnalytics: PurchaseAnalytics,
    purchaseDependency: PurchaseDependency,
    errorHandler: ErrorHandler
) : PurchaseViewModel(
    purchaseScreenData,
    purchaseNavigator,
    parentComponent,
    appSettings,
    configDependency,
    abTestManager,
    purchaseCache,
    purchaseEvents,
    purchaseAnalytics,
    useCaseDependency,
    productsUseCaseDependency,
    purchaseDependency,
    errorHandler,
) {

    override fun analyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to paywallSource.onboarding,
            "paywallTest" to abTestManager.paywallTestGroup(),
            "bannerType" to "banner_lifetime_onboard",
            "userReferral" to if (appSettings.isUserReferral()) "yes" else "no",
        )
    }

    /**
     * The event is logged before routing, so it is sent on both branches; only a resolve result of
     * "IN" clears the navigation-shown setting before navigating.
     */
    override fun onCloseClick() {
        parentComponent.logEvent("click_monetization_close", analyticsParams())
        if (purchaseNavigator.resolve("US") != "IN") {
            useCaseDependency.showSpecialOffer(PurchaseFlow.SPECIAL_OFFER)
        } else {
            appSettings.setNavigationShown(false)
            productsUseCaseDependency.navigate(PurchaseFlow.INSIDE_NAVIGATION)
        }
    }

    /**
     * Because each lookup uses firstOrNull, a product missing from the store list posts null for
     * its own card only, and PlanState shows that as an empty price. postValue may be called off
     * the main thread, as it is in this coroutine, and a PurchaseException is turned into
     * loadError.
     */
    override fun loadSubscriptionInfo() {
        launchSafely {
            try {
                val products = purchaseEvents.load()

                val monthly =
                    products.firstOrNull { it.productId == "doggy_android_main_month_ru_690" }

                val annual =
                    products.firstOrNull { it.productId == "doggy_android_main_annual_ru_1790" }

                val lifetime =
                    products.firstOrNull { it.productId == "doggy_android_lifetime_34" }

                monthlyProduct.postValue(monthly)
                annualProduct.postValue(annual)
                lifetimeProduct.postValue(lifetime)
            } catch (e: PurchaseException) {
                loadError.postValue(Unit)
            }
        }
    }

    override fun onButton3Click() {
        purchase(
            PurchaseEvent("doggy_android_lifetime_34", purchaseEvents.create()),
            "click_monetization_3button"
        )
    }

    override fun onButton2Click() {
        purchase(
            PurchaseEvent("doggy_android_main_annual_ru_1790", purchaseEvents.create()),
            "click_monetization_2button"
        )
    }

    /**
     * Buys the same product as button 2; only the event name differs.
     */
    override fun onContinueClick() {
        purchase(
            PurchaseEvent("doggy_android_main_annual_ru_1790", purchaseEvents.create()),
            "click_monetization_continue"
        )
    }

    override fun onButton1Click() {
        purchase(
            PurchaseEvent("doggy_android_main_month_ru_690", purchaseEvents.create()),
            "click_monetization_1button"
        )
    }

    // The form the onboarding P screen builds it in, with what it injected; the
    // settings, analytics and routers come from the app's graph, the purchase flow from the
    // billing repository.
    constructor(
        purchaseScreenData: PurchaseScreenData, purchaseNavigator: PurchaseNavigator, purchaseCache: PurchaseCache,
        configDependency: ConfigDependency, abTestManager: AbTestManager, purchaseEvents: PurchaseEvents,
        purchaseAnalytics: PurchaseAnalytics, errorHandler: ErrorHandler, graph: PaywallGraph = paywallGraph()
    ) : this(
        purchaseScreenData, graph.preferences, abTestManager, purchaseEvents, graph.analyticsTracker,
        graph.useCaseDependency(), purchaseNavigator, graph.productsUseCaseDependency(), configDependency,
        purchaseCache, purchaseAnalytics, purchaseEvents, errorHandler
    )

    // What the onboarding P screen shows and does: its cards (left the month, centre the annual
    // plan, right the lifetime plan) buy as the buttons do and are shown chosen.
    private val selectedItem = MutableLiveData(1)
    /**
     * selectedItem has to be declared above these, because planState subscribes to it during
     * initialisation. The base's product LiveData already exist, since the superclass is
     * constructed first. The start value of 1 makes the centre card the chosen one.
     */
    val leftStateData = planState(monthlyProduct, 0)
    val centerStateData = planState(annualProduct, 1)
    val rightStateData = planState(lifetimeProduct, 2)
    val progressLD get() = booleanEvents
    /**
     * Enabled while booleanEvents last held false; like any map, it has no value until
     * booleanEvents first emits.
     */
    val buttonEnableLD = booleanEvents.map { !it }
    /**
     * Every error event maps to the same billing_problem text, whatever the event carries.
     */
    val safeCustomErrorLd = errorEvent.map { purchaseNavigator.getString(R.string.billing_problem) }
    val safeCustomMessageLD get() = stringEvents
    val labelLD = MutableLiveData(R.string.continue_button_label)
    /** A restore that found a subscription ends the purchase flow. */
    val finishFlow get() = restoreSuccess
    /** A purchase cancelled: the continue button pulses again. */
    val enableAnimationButtonLD get() = purchaseCanceled
    /** Asks the screen for the trial dialog; none of this paywall's products has a trial, so nothing sends it. */
    val startClickLD = SingleLiveEvent<Unit>()

    /**
     * One update serves both sources, so a new product or a new selection rebuilds the whole
     * PlanState. For example, after onLeftItemClick selectedItem is 0, so the left card gets
     * isSelect true and the centre card, chosen at start, gets false. The sources are only
     * followed while the MediatorLiveData is itself observed.
     */
    private fun planState(product: LiveData<Product2?>, index: Int) = MediatorLiveData<PlanState>().apply {
        val update = { _: Any? -> value = PlanState(product.value, index == selectedItem.value, purchaseNavigator) }
        addSource(product, update)
        addSource(selectedItem, update)
    }

    /**
     * The selection is set before buying and is never reset, so the card stays chosen after a
     * cancelled or failed purchase.
     */
    fun onLeftItemClick() {
        selectedItem.value = 0
        onButton1Click()
    }

    fun onCenterItemClick() {
        selectedItem.value = 1
        onButton2Click()
    }

    fun onRightItemClick() {
        selectedItem.value = 2
        onButton3Click()
    }

    fun onRestoreClick() = restore()

    /** Opens the privacy policy, the last link of the screen's privacy text. */
    fun onPrivacyClick() {
        // The regex captures each href attribute value; with two links in the text the second URL
        // opens, and with none nothing happens.
        Regex("href=\"([^\"]+)\"").findAll(purchaseNavigator.getString(R.string.privacy_policy_google)).lastOrNull()
            ?.let { purchaseNavigator.openBrowser(it.groupValues[1]) }
    }

    fun launchPurchase() = loadData()
}

/** A plan card of the onboarding P paywall: the store's price, its price a month and whether it is chosen. */
class PlanState(product: Product2?, val isSelect: Boolean, resources: PurchaseNavigator) {
    val price: String = product?.price.orEmpty()
    val period: String = price
    /**
     * priceMicros / 1e6 gives the price in currency units, which is divided by the period's
     * months. For example, 24,000,000 micros on P1Y gives 24 / 12 = 2.00, so month_price gets
     * "2.00 USD" for a USD price. A null product fills month_price with an empty string.
     */
    val pricePerMonth: String = resources.getString(R.string.month_price).format(
        if (product == null) "" else "%.2f %s".format(product.priceMicros / 1e6 / months(product.subscriptionPeriod), product.currencyCode)
    )

    /** Months of an ISO period such as P1M or P1Y; one for a product bought once. */
    private fun months(period: String): Int {
        // All digits are joined and parsed, with 1 used when there are none: "P3M" gives 3, "P1Y"
        // gives 12 and an empty period gives 1. A period ending in neither Y nor M, such as a
        // week, counts as one month.
        val count = period.filter(Char::isDigit).toIntOrNull() ?: 1
        return when {
            period.endsWith("Y") -> 12 * count
            period.endsWith("M") -> count
            else -> 1
        }
    }
}
