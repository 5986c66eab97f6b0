/*
 * Wires a paywall screen to three fixed store products: it loads them through PurchaseEvents into
 * the base class's monthlyPlan, annualTrialPlan and lifetimePlan, derives card and loading
 * visibility from those holders, and starts purchases through sendEvent. The chosen card is kept
 * in selectedProductType, and buy() turns it into a function reference posted on buyEvent for the
 * screen to run. The base PurchaseViewModel receives every dependency and supplies the shared
 * state and helpers. A second constructor builds the same object from fewer arguments and a
 * PaywallGraph, which also stands in for the parent component.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import com.weldalio.android.core.purchase.PurchaseProduct
import f5.AbTestManager
import f5.ConfigDependency
import f5.PaywallDependency
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import q4.PurchaseEvent
import q4.PurchaseException
import s4.AppSettings
import s4.ErrorHandler
import s4.ParentComponent
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator
import s6.PurchaseScreenData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.SingleLiveEvent

class PurchasePViewModel(
    private val purchaseEvents: PurchaseEvents,
    private val purchaseScreenData: PurchaseScreenData,
    private val appSettings: AppSettings,
    private val abTestManager: AbTestManager,
    purchaseNavigator: PurchaseNavigator,
    parentComponent: ParentComponent,
    configDependency: ConfigDependency,
    purchaseCache: PurchaseCache,
    purchaseAnalytics: PurchaseAnalytics,
    useCaseDependency: UseCaseDependency,
    productsUseCaseDependency: ProductsUseCaseDependency,
    dependency: PaywallDependency,
    errorHandler: ErrorHandler,
) : PurchaseViewModel(
    purchaseScreenData, purchaseNavigator,
    parentComponent, appSettings, configDependency,
    abTestManager, purchaseCache, purchaseEvents,
    purchaseAnalytics, useCaseDependency, productsUseCaseDependency,
    dependency, errorHandler
) {

    /**
     * userReferral is sent as the strings "yes" or "no" rather than a Boolean, and bannerType is
     * the same fixed value on every call.
     */
    override fun getAnalyticsParams() = mapOf(
        "type" to purchaseScreenData.type,
        "onboarding" to onboardingData.onboardingType,
        "paywallTest" to abTestManager.paywallTest(),
        "bannerType" to "banner_lifetime_inside",
        "userReferral" to if (appSettings.hasReferral()) "yes" else "no"
    )

    public override fun loadSubscriptionInfo() {
        launchCoroutine {
            try {
                // Only PurchaseException is caught below, so any other failure from loadProducts
                // leaves this try block uncaught.
                val productsInfo: List<PurchaseProduct> = purchaseEvents.loadProducts()
                // find yields null when no product has this id, and the null is still posted, so
                // leftCardVisible becomes false instead of the card staying in its old state.
                monthlyPlan.postValue(productsInfo.find { it.productId == "doggy_android_main_month_ru_690" })
                annualTrialPlan.postValue(productsInfo.find { it.productId == "doggy_android_special_annual_ru_1790_3dtrial" })
                // lifetimePlan is posted last; dataContainerVisible and loadingFinished map it
                // without checking for null, so they fire even when the lifetime product is
                // missing.
                lifetimePlan.postValue(productsInfo.find { it.productId == "doggy_android_lifetime_34" })

            } catch (e: PurchaseException) {
                // On failure none of the three plans is posted, so the lifetimePlan-based loading
                // and container signals are never emitted.
                subscriptionError.postValue(Unit)
            }
        }
    }

    override fun buyAnnualTrialWith2Button() {
        // Same product as buyAnnualTrialContinue; only the bhEvent name differs, so analytics can
        // tell the two buttons apart.
        sendEvent(
            purchaseEvent = PurchaseEvent(
                productId = "doggy_android_special_annual_ru_1790_3dtrial",
                payload = purchaseEvents.sourceName()
            ),
            bhEvent = "click_monetization_2button"
        )
    }

    override fun buyAnnualTrialContinue() {
        sendEvent(
            purchaseEvent = PurchaseEvent(
                productId = "doggy_android_special_annual_ru_1790_3dtrial",
                payload = purchaseEvents.sourceName()
            ),
            bhEvent = "click_monetization_continue"
        )
    }

    override fun buyMonthlyPlan() {
        sendEvent(
            purchaseEvent = PurchaseEvent(
                productId = "doggy_android_main_month_ru_690",
                payload = purchaseEvents.sourceName()
            ),
            bhEvent = "click_monetization_1button"
        )
    }

    override fun buyLifetimePlan() {
        sendEvent(
            purchaseEvent = PurchaseEvent(
                productId = "doggy_android_lifetime_34",
                payload = purchaseEvents.sourceName()
            ),
            bhEvent = "click_monetization_3button"
        )
    }


    // The form the P screen builds it in, with what it injected; the settings,
    // analytics and routers come from the app's graph, the purchase flow from the billing repository.
    constructor(
        purchaseScreenData: PurchaseScreenData, purchaseNavigator: PurchaseNavigator, configDependency: ConfigDependency,
        abTestManager: AbTestManager, purchaseCache: PurchaseCache, purchaseEvents: PurchaseEvents,
        purchaseAnalytics: PurchaseAnalytics, errorHandler: ErrorHandler, graph: PaywallGraph = paywallGraph()
    ) : this(
        purchaseEvents, purchaseScreenData, graph.preferences, abTestManager, purchaseNavigator, graph.analyticsTracker,
        configDependency, purchaseCache, purchaseAnalytics, graph.useCaseDependency(), graph.productsUseCaseDependency(),
        purchaseEvents, errorHandler
    )

    // What the P screen shows and does: the left card is the month, the centre one the lifetime
    // plan, the right one the annual trial; a card chosen shows continue, which buys it.
    val selectedProductType = MutableLiveData<ProductType>()
    val buyEvent = SingleLiveEvent<() -> Unit>()
    val openNextEvent get() = purchaseSuccess
    /**
     * Maps every value to true, including null, so this shows the container once loading has
     * produced any result.
     */
    val dataContainerVisible = lifetimePlan.map { true }
    val loadingFinished = lifetimePlan.map { }
    /**
     * Starts as true and the continue button starts hidden; nothing in this class changes either
     * value.
     */
    val animationVisible = MutableLiveData(true)
    val continueButtonVisible = MutableLiveData(false)
    /**
     * The three card flags follow their plan holders separately, so one missing product hides only
     * its own card.
     */
    val leftCardVisible = monthlyPlan.map { it != null }
    val centerPriceVisible = lifetimePlan.map { it != null }
    val discountVisible = annualTrialPlan.map { it != null }
    /** The annual plan comes with a free trial. */
    val discount get() = annualTrialPlan.value?.freeTrialPeriod.isNullOrEmpty().not()

    /**
     * Assigns with value, not postValue, so it must be called on the main thread.
     */
    fun updateProductType(type: ProductType) {
        selectedProductType.value = type
    }

    /** The screen hands the chosen card's purchase to the activity, which starts it. */
    fun buy() {
        // Example: with no card chosen, the value is null, the else branch applies, and
        // buyAnnualTrialContinue is posted; the reference is posted and not called here.
        buyEvent.value = when (selectedProductType.value) {
            ProductType.THREE_ONE -> this::buyMonthlyPlan
            ProductType.LIFETIME -> this::buyLifetimePlan
            else -> this::buyAnnualTrialContinue
        }
    }

    fun restorePurchases() = restore()

    /** A purchase made leaves the paywall. */
    fun openNext() = baseLeaveRouter.close()

    /**
     * Only delegates to the base class's loadData; nothing in this class calls
     * loadSubscriptionInfo directly.
     */
    fun start() = loadData()
}
