/*
 * Backs the S paywall screen on BasePurchaseViewModel: it fetches products into three slots,
 * records which one the user picks, and starts a purchase or restore on request. Purchase and
 * restore outcomes are wrapped in Event so the screen's parent consumes each once. A missing
 * network is turned into a dialog object. load or retry must run before selection is meaningful,
 * because selecting copies whatever a slot holds at that moment.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.Event
import app.billing.PurchaseInfo
import billing.PurchaseException
import data.AppSettings
import data.ErrorHandler
import data.ParentComponent
import data.PurchaseAnalytics
import data.PurchaseCache
import data.PurchaseEvents
import data.PurchaseNavigator
import domain.AbTestManager
import domain.ConfigDependency
import domain.ProductsUseCaseDependency
import domain.SubscriptionDependency
import domain.UseCaseDependency

class PurchaseSViewModel(
    private val purchaseScreenData: PurchaseScreenData,
    navigator: PurchaseNavigator,
    parentComponent: ParentComponent,
    private val appSettings: AppSettings,
    config: ConfigDependency,
    private val abTestManager: AbTestManager,
    purchaseCache: PurchaseCache,
    private val billingRepository: PurchaseEvents,
    analytics: PurchaseAnalytics,
    useCase: UseCaseDependency,
    productsUseCase: ProductsUseCaseDependency,
    subscriptionUseCase: SubscriptionDependency,
    errorHandler: ErrorHandler,
) : BasePurchaseViewModel(
    screenData = purchaseScreenData,
    navigator = navigator,
    parent = parentComponent,
    appSettings = appSettings,
    config = config,
    abTestManager = abTestManager,
    purchaseCache = purchaseCache,
    billingRepository = billingRepository,
    analytics = analytics,
    useCase = useCase,
    productsUseCase = productsUseCase,
    subscriptionUseCase = subscriptionUseCase,
    errorHandler = errorHandler
) {

    /**
     * Same five parameters as the R variant, with only the fixed bannerType differing.
     */
    override fun buildParams(): Map<String, Any> {
        val type = purchaseScreenData.type
        val onboarding = analytics.getOnboarding()
        val paywallTest = abTestManager.paywallTest

        val bannerType = "banner_3_months_inside"

        val userReferral = if (appSettings.isReferral()) "yes" else "no"

        return mapOf(
            "type" to type,
            "onboarding" to onboarding,
            "paywallTest" to paywallTest,
            "bannerType" to bannerType,
            "userReferral" to userReferral
        )
    }

    /**
     * Fills all three slots by exact id, posting null for any id missing from the list. A
     * PurchaseException posts errorEvent and leaves the slots unchanged.
     */
    fun loadSubscriptionInfo() {
        launch {
            try {
                val products = billingRepository.getProducts()
                firstProduct.postValue(products.firstOrNull { it.id == "doggy_android_month_7" })
                secondProduct.postValue(products.firstOrNull { it.id == "doggy_android_annual_24_3dtrial" })
                thirdProduct.postValue(products.firstOrNull { it.id == "doggy_android_3mo_19" })
            } catch (e: PurchaseException) {
                errorEvent.postValue(Unit)
            }
        }
    }

    // What the S paywall's screen calls.
    /** A purchase was asked for, taken once by the screen's parent. */
    override val purchaseState = MutableLiveData<Event<Boolean>>()

    /** Whether a restore found an active subscription, taken once by the screen's parent. */
    val restoreState = MutableLiveData<Event<Boolean>>()

    /** A purchase asked for without network shows the no-internet popup. */
    val dialogEvent: LiveData<NoInternetDialog> = noInternetEvent.map { NoInternetDialog }

    val messageEvent get() = message

    fun load() = loadSubscriptionInfo()

    fun retry() = loadSubscriptionInfo()

    /**
     * Copies the slot's current value. Before loading finishes this sets selectedProduct to null,
     * and onBuy then falls back to the first product.
     */
    fun onSelectFirstProduct() {
        selectedProduct.value = firstProduct.value
    }

    fun onSelectSecondProduct() {
        selectedProduct.value = secondProduct.value
    }

    fun onSelectThirdProduct() {
        selectedProduct.value = thirdProduct.value
    }

    /** Buys the chosen product; until another is chosen, the first, whose price the button shows. */
    fun onBuy(activity: Activity) {
        // Falls back from the picked product to the first. With both null it fires errorEvent and
        // returns before any purchase or purchaseState update.
        val product = selectedProduct.value ?: firstProduct.value ?: return errorEvent.call()
        purchase(PurchaseInfo(product.id, baseBilling.getPurchaseSource()), "click_monetization_continue")
        // purchaseState is set as soon as purchase returns, whatever the purchase later reports.
        purchaseState.value = Event(true)
    }

    fun onRestore() = doWork {
        // Any PurchaseException from restoring or from reading the subscription counts as not
        // restored. The parent therefore always receives an Event, true only for an active
        // subscription.
        val restored = try {
            baseBilling.restorePurchases()
            baseBilling.getActiveSubscription().isActive
        } catch (e: PurchaseException) {
            false
        }
        restoreState.value = Event(restored)
    }

    fun onClose() = onCloseClick()
}
