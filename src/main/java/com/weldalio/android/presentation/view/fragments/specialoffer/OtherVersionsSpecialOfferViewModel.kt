package com.weldalio.android.presentation.view.fragments.specialoffer

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.billing.BillingFailureException
import app.billing.Product2
import app.billing.PurchaseInfo
import app.billing.UserCanceledException
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import com.weldalio.android.presentation.view.fragments.paywall.PaywallOnboarding
import f5.AbTestManager
import f5.ConfigDependency
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import kotlinx.coroutines.CoroutineScope
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator

/*
 * The view models of the special offers of other versions (O, P, Q, S). They are handed the
 * billing repository, the analytics and the routers under these versions' names, in this order;
 * the subclasses name the products they load and buy.
 */

/** Offers, errors, analytics and the purchase flow shared by the special offers of other versions. */
abstract class BaseSpecialOfferViewModel(
    userRepository: PurchaseNavigator,
    userState: UserPreferences,
    subscriptionManager: ConfigDependency,
    referralManager: AbTestManager,
    parentComponent: AnalyticsTracker,
    purchaseCache: PurchaseCache,
    priceRepository: PurchaseEvents,
    purchaseAnalytics: PurchaseAnalytics,
    productsUseCase: ProductsUseCaseDependency,
    useCaseDependency: UseCaseDependency,
    errorHandler: NetworkMonitor
) : BaseViewModel() {
    val offerTracker: AnalyticsTracker = parentComponent
    val offerSettings: UserPreferences = userState
    val offerTestManager: AbTestManager = referralManager
    val offerBilling: PurchaseEvents = priceRepository
    val offerAnalytics: PurchaseAnalytics = purchaseAnalytics
    val leaveRouter: ProductsUseCaseDependency = productsUseCase
    private val connection: NetworkMonitor = errorHandler

    /** The products could not be loaded. */
    val errorEvent = SingleLiveEvent<Unit>()
    val loadingFailed get() = errorEvent
    val loadFailedLiveData get() = errorEvent
    val noInternetEvent = SingleLiveEvent<Unit>()
    /** The store refused the purchase for another reason than the user's cancel. */
    val closeEvent = SingleLiveEvent<Unit>()
    /** The purchase went through. */
    val purchaseResult = SingleLiveEvent<Unit>()
    /** The subscription the store reports after a restore; null when there is none. */
    val subscriptionInfo = MutableLiveData<ProductSubscriptionModel?>()
    val isLoading get() = booleanEvents
    val errorMessage get() = stringEvents

    /** Read on each call, so the analytics carry the onboarding the user went through. */
    val onboardingInfo: PaywallOnboarding get() = PaywallOnboarding(offerAnalytics.getOnboarding())
    val onboardingParams get() = onboardingInfo

    fun launch(block: suspend CoroutineScope.() -> Unit) = doWork(block)
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = doWork(block)

    /** Sent with every monetization event; a screen overrides whichever form it names. */
    open fun getAnalyticsParams(): Map<String, Any?> = getEventParams()

    open fun getEventParams(): Map<String, Any?> = mapOf(
        "onboarding" to onboardingInfo.onboarding,
        "paywallTest" to offerTestManager.getPaywallTest(),
        "userReferral" to if (offerSettings.isUserReferral()) "yes" else "no"
    )

    fun trackedParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        getAnalyticsParams().forEach { (key, value) -> if (value != null) params[key] = value }
        return params
    }

    /**
     * Without network only the no-internet popup shows; otherwise the click is tracked and the
     * store's purchase flow starts.
     */
    fun sendPurchaseEvent(productEvent: PurchaseInfo, eventName: String) {
        if (!connection.isNetworkAvailable()) {
            offerTracker.trackAction("popup_nointernet_paywall")
            noInternetEvent.postValue(Unit)
            return
        }
        offerTracker.trackEvent(eventName, trackedParams())
        booleanEvents.postValue(true)
        offerBilling.launchPurchaseFlow(productEvent, SpecialOfferPurchaseCallback(this))
    }

    fun trackEvent(productEvent: PurchaseInfo, eventName: String) = sendPurchaseEvent(productEvent, eventName)

    /** Tracks the close and leaves the offer. */
    open fun onCloseClick() {
        offerTracker.trackEvent("click_monetization_close", trackedParams())
        leaveRouter.close()
    }
}

/**
 * The store's answer: a bought product finishes the purchase flow, a cancel keeps the offer open,
 * any other failure raises closeEvent.
 */
class SpecialOfferPurchaseCallback(private val viewModel: BaseSpecialOfferViewModel) :
    (ProductSubscriptionModel?, String?, BillingFailureException?) -> Unit {

    override fun invoke(product: ProductSubscriptionModel?, purchaseToken: String?, error: BillingFailureException?) {
        viewModel.booleanEvents.postValue(false)
        if (product != null) {
            viewModel.offerBilling.finishFlow()
            viewModel.purchaseResult.postValue(Unit)
            (viewModel as? SpecialOfferViewModel)?.purchaseStatusLiveData?.postValue(true)
        } else if (error != null && error.cause !is UserCanceledException) {
            viewModel.closeEvent.postValue(Unit)
            (viewModel as? SpecialOfferViewModel)?.purchaseStatusLiveData?.postValue(false)
        }
    }
}

/**
 * The special offer with a get-offer button and two plan buttons; each screen names the products
 * it loads and buys. By default all three buy the annual trial.
 */
open class SpecialOfferViewModel(
    userRepository: PurchaseNavigator,
    userState: UserPreferences,
    subscriptionManager: ConfigDependency,
    referralManager: AbTestManager,
    parentComponent: AnalyticsTracker,
    purchaseCache: PurchaseCache,
    priceRepository: PurchaseEvents,
    purchaseAnalytics: PurchaseAnalytics,
    productsUseCase: ProductsUseCaseDependency,
    useCaseDependency: UseCaseDependency,
    errorHandler: NetworkMonitor
) : BaseSpecialOfferViewModel(
    userRepository, userState, subscriptionManager, referralManager, parentComponent, purchaseCache,
    priceRepository, purchaseAnalytics, productsUseCase, useCaseDependency, errorHandler
) {
    // The offers; each screen fills the slots it shows. Names that stand for the same product
    // share one LiveData.
    val annual3dTrialOffer = MutableLiveData<Product2?>()
    val trialProductLiveData get() = annual3dTrialOffer
    val primaryOfferProduct get() = annual3dTrialOffer
    val mainContent3dTrialOffer = MutableLiveData<Product2?>()
    val annualProductLiveData = MutableLiveData<Product2?>()
    val secondaryOfferProduct get() = annualProductLiveData

    /** Loads the offers this screen shows; each screen names them. */
    open fun loadSubscriptionInfo() {}

    private fun buy(eventName: String) = sendPurchaseEvent(
        PurchaseInfo("doggy_android_annual_3dtrial", offerBilling.getPurchaseSource()), eventName
    )

    open fun onGetOfferClicked() = buy("click_monetization_special_getOffer")
    open fun onButton1Clicked() = buy("click_monetization_1button")
    open fun onButton2Clicked() = buy("click_monetization_2button")

    // The same buttons under the names the screens give them.
    open fun onGetOfferClick() = onGetOfferClicked()
    open fun onButton1Click() = onButton1Clicked()
    open fun onButton2Click() = onButton2Clicked()
    open fun onOneButtonClicked() = onButton1Clicked()
    open fun onTwoButtonClicked() = onButton2Clicked()
    open fun purchaseButton1() = onButton1Clicked()

    fun restorePurchase() = doWork {
        subscriptionInfo.value = try {
            offerBilling.restorePurchases()
            offerBilling.getActiveSubscription()
        } catch (e: BillingFailureException) {
            null
        }
    }

    open fun onBackPressed() = onCloseClick()

    // What the Q special offer shows and does.
    val itemsLiveData = MutableLiveData<List<Product2?>>()
    val showSnackBarLiveData get() = errorMessage
    val showBottomSheetLiveData get() = noInternetEvent
    /** True once a purchase went through, false when the store refused it. */
    val purchaseStatusLiveData = MutableLiveData<Boolean>()

    fun onRestore() = restorePurchase()
    fun onContinue() = onGetOfferClicked()
    fun onLater() = onCloseClick()
    fun onClose() = onCloseClick()

    /** The trial card buys as the first button, the other card as the second. */
    fun onTrial(isTrial: Boolean) = if (isTrial) onOneButtonClicked() else onTwoButtonClicked()
}

/** The purchase's source under the name the O offer reads. */
val PurchaseEvents.purchaseSource: String get() = getSource()

/** The main component under the name the O offer asks for it. */
fun com.weldalio.android.presentation.view.activity.MainActivity.getMainComponent(): di.MainComponent = mainComponent()
