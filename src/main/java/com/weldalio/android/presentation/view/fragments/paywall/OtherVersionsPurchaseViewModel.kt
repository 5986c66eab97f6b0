package com.weldalio.android.presentation.view.fragments.paywall

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.SubscriptionRepository
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.billing.BillingFailureException
import app.billing.Product2
import app.billing.PurchaseInfo
import app.billing.UserCanceledException
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import app.paywall2.PurchaseScreenData
import com.weldalio.android.R
import com.weldalio.android.models.domain.Comment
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
 * The purchase view models of the paywalls of other versions (O, P, Q, R, S, deep link and their
 * onboarding forms). They are handed the billing repository, the analytics and the routers under
 * these versions' names, in this order; the subclasses name the products they load and buy.
 */

/** The onboarding that the paywall's analytics report, under the names the subclasses read. */
class PaywallOnboarding(val onboarding: String) {
    val onboardingType: String get() = onboarding
    val name: String get() = onboarding
}

/** Products, errors, analytics and the purchase flow shared by the paywalls of other versions. */
abstract class PaywallViewModelBase(
    screenData: PurchaseScreenData,
    navigator: PurchaseNavigator,
    parent: AnalyticsTracker,
    appSettings: UserPreferences,
    config: ConfigDependency,
    abTestManager: AbTestManager,
    purchaseCache: PurchaseCache,
    billingRepository: PurchaseEvents,
    analytics: PurchaseAnalytics,
    useCase: UseCaseDependency,
    productsUseCase: ProductsUseCaseDependency,
    subscriptionUseCase: SubscriptionRepository,
    errorHandler: NetworkMonitor
) : BaseViewModel() {
    private val paywallScreenData = screenData
    val baseResources: PurchaseNavigator = navigator
    val baseTracker: AnalyticsTracker = parent
    val baseSettings: UserPreferences = appSettings
    val baseTestManager: AbTestManager = abTestManager
    val baseBilling: PurchaseEvents = billingRepository
    val baseAnalytics: PurchaseAnalytics = analytics
    val baseSpecialOfferRouter: UseCaseDependency = useCase
    val baseLeaveRouter: ProductsUseCaseDependency = productsUseCase
    private val connection: NetworkMonitor = errorHandler

    // The store's products; each screen fills the slots it shows. Names that stand for the same
    // product share one LiveData.
    val monthlyProduct = MutableLiveData<Product2?>()
    val monthProduct get() = monthlyProduct
    val monthlyPlan get() = monthlyProduct
    val annualTrialProduct = MutableLiveData<Product2?>()
    val annualTrialPlan get() = annualTrialProduct
    val threeDayTrialProduct get() = annualTrialProduct
    val annualProduct = MutableLiveData<Product2?>()
    val annualPlan get() = annualProduct
    val lifetimeProduct = MutableLiveData<Product2?>()
    val lifetimePlan get() = lifetimeProduct
    val mainProduct = MutableLiveData<Product2?>()
    val mainContentTrialProduct = MutableLiveData<Product2?>()
    val weekProduct = MutableLiveData<Product2?>()
    val threeMonthProduct = MutableLiveData<Product2?>()
    val threeMonthPlan get() = threeMonthProduct
    val threeMonthTrialProduct = MutableLiveData<Product2?>()
    val firstProduct = MutableLiveData<Product2?>()
    val secondProduct = MutableLiveData<Product2?>()
    val thirdProduct = MutableLiveData<Product2?>()
    val fourthProduct = MutableLiveData<Product2?>()

    /** The products could not be loaded. */
    val errorEvent = SingleLiveEvent<Unit>()
    val loadError get() = errorEvent
    val isProductTimeout get() = errorEvent
    val subscriptionError get() = errorEvent
    val noInternetEvent = SingleLiveEvent<Unit>()
    /** The store refused the purchase for another reason than the user's cancel. */
    val closeEvent = SingleLiveEvent<Unit>()

    // What the paywall screens show of a purchase or a restore.
    val selectedProduct = MutableLiveData<Product2?>()
    val products = MutableLiveData<List<Product2>>()
    val prices = MutableLiveData<List<String>>()
    val trialAvailable = MutableLiveData<Boolean>()
    val purchaseSuccess = SingleLiveEvent<Unit>()
    val purchaseCanceled = SingleLiveEvent<Unit>()
    val purchaseError = SingleLiveEvent<Unit>()
    val restoreSuccess = SingleLiveEvent<Unit>()
    val restoreError = SingleLiveEvent<Unit>()
    val closeScreen get() = purchaseSuccess
    val purchaseResult get() = purchaseSuccess
    val restoreResult get() = restoreSuccess
    /** Whether a purchase is running; the S paywall hands its parent another form. */
    open val purchaseState: LiveData<*> get() = booleanEvents
    val loading get() = booleanEvents
    val message get() = stringEvents
    val yearProduct = MutableLiveData<Product2?>()
    val progress get() = booleanEvents
    val errorMessage get() = stringEvents

    /** Restores the store's purchases: an active subscription found closes the paywall. */
    fun restore() = doWork {
        try {
            baseBilling.restorePurchases()
            if (baseBilling.getActiveSubscription().isActive) restoreSuccess.value = Unit else restoreError.value = Unit
        } catch (e: BillingFailureException) {
            restoreError.value = Unit
        }
    }

    val commentsData = MutableLiveData<List<Comment>>()
    val commentsLiveData get() = commentsData

    /** Read on each call, so the analytics carry the onboarding the user went through. */
    val purchaseConfig: PaywallOnboarding get() = PaywallOnboarding(baseAnalytics.getOnboarding())
    val screenParams get() = purchaseConfig
    val paywallInfo get() = purchaseConfig
    val onboardingData get() = purchaseConfig
    val purchaseParams get() = purchaseConfig
    val paywallSource get() = purchaseConfig

    fun launch(block: suspend CoroutineScope.() -> Unit) = doWork(block)
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = doWork(block)
    fun launchInViewModel(block: suspend CoroutineScope.() -> Unit) = doWork(block)
    fun launchSafely(block: suspend CoroutineScope.() -> Unit) = doWork(block)

    /** Sent with every monetization event; a screen overrides whichever form it names. */
    open fun getAnalyticsParams(): Map<String, Any?> = analyticsParams()

    open fun analyticsParams(): Map<String, Any?> = buildParams()

    open fun buildParams(): Map<String, Any?> = mapOf(
        "type" to paywallScreenData.type,
        "onboarding" to purchaseConfig.onboarding,
        "paywallTest" to baseTestManager.getPaywallTest(),
        "userReferral" to if (baseSettings.isUserReferral()) "yes" else "no"
    )

    fun trackedParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        getAnalyticsParams().forEach { (key, value) -> if (value != null) params[key] = value }
        return params
    }

    /** Three comments, nickname i with comment i. */
    open fun loadComments() {
        commentsData.postValue(List(3) {
            Comment(
                baseResources.getStringArray(R.array.nicknames)[it],
                baseResources.getStringArray(R.array.comments)[it]
            )
        })
    }

    /**
     * Without network only the no-internet popup shows; otherwise the click is tracked and the
     * store's purchase flow starts, its answer handled by [PaywallPurchaseCallback].
     */
    fun purchase(purchaseEvent: PurchaseInfo, bhEvent: String) {
        if (!connection.isNetworkAvailable()) {
            baseTracker.trackAction("popup_nointernet_paywall")
            noInternetEvent.postValue(Unit)
            return
        }
        baseTracker.trackEvent(bhEvent, trackedParams())
        booleanEvents.postValue(true)
        baseBilling.launchPurchaseFlow(purchaseEvent, PaywallPurchaseCallback(this))
    }

    fun sendEvent(purchaseEvent: PurchaseInfo, bhEvent: String) = purchase(purchaseEvent, bhEvent)

    /** Tracks the close and leaves the paywall. */
    open fun onCloseClick() {
        baseTracker.trackEvent("click_monetization_close", trackedParams())
        baseLeaveRouter.close()
    }

    open fun onCloseClicked() = onCloseClick()
}

/**
 * The store's answer: a bought product finishes the purchase flow, a cancel keeps the paywall
 * open, any other failure raises closeEvent.
 */
class PaywallPurchaseCallback(private val viewModel: PaywallViewModelBase) :
    (ProductSubscriptionModel?, String?, BillingFailureException?) -> Unit {

    override fun invoke(product: ProductSubscriptionModel?, purchaseToken: String?, error: BillingFailureException?) {
        viewModel.booleanEvents.postValue(false)
        if (product != null) {
            viewModel.baseBilling.finishFlow()
            viewModel.purchaseSuccess.postValue(Unit)
        } else if (error != null && error.cause !is UserCanceledException) {
            viewModel.closeEvent.postValue(Unit)
            viewModel.purchaseError.postValue(Unit)
        } else if (error != null) {
            viewModel.purchaseCanceled.postValue(Unit)
        }
    }
}

/** The paywalls that read the onboarding from the analytics themselves (Q, R, S). */
abstract class BasePurchaseViewModel(
    screenData: PurchaseScreenData,
    navigator: PurchaseNavigator,
    parent: AnalyticsTracker,
    appSettings: UserPreferences,
    config: ConfigDependency,
    abTestManager: AbTestManager,
    purchaseCache: PurchaseCache,
    billingRepository: PurchaseEvents,
    analytics: PurchaseAnalytics,
    useCase: UseCaseDependency,
    productsUseCase: ProductsUseCaseDependency,
    subscriptionUseCase: SubscriptionRepository,
    errorHandler: NetworkMonitor
) : PaywallViewModelBase(
    screenData, navigator, parent, appSettings, config, abTestManager, purchaseCache,
    billingRepository, analytics, useCase, productsUseCase, subscriptionUseCase, errorHandler
) {
    val analytics: PurchaseAnalytics = analytics
}

/** The paywall test under the name the Q, R and S paywalls read. */
val AbTestManager.paywallTest: String get() = getPaywallTest()

/**
 * The paywall with buttons: by default the first buys the month, the second and continue the
 * annual trial, the third the annual plan; each screen names its own products.
 */
open class PurchaseViewModel(
    screenData: PurchaseScreenData,
    navigator: PurchaseNavigator,
    parent: AnalyticsTracker,
    appSettings: UserPreferences,
    config: ConfigDependency,
    abTestManager: AbTestManager,
    purchaseCache: PurchaseCache,
    billingRepository: PurchaseEvents,
    analytics: PurchaseAnalytics,
    useCase: UseCaseDependency,
    productsUseCase: ProductsUseCaseDependency,
    subscriptionUseCase: SubscriptionRepository,
    errorHandler: NetworkMonitor
) : PaywallViewModelBase(
    screenData, navigator, parent, appSettings, config, abTestManager, purchaseCache,
    billingRepository, analytics, useCase, productsUseCase, subscriptionUseCase, errorHandler
) {

    /** Loads the products this screen shows; each screen names them. */
    open fun loadSubscriptionInfo() {}

    private fun buy(productId: String, event: String) =
        purchase(PurchaseInfo(productId, baseBilling.getPurchaseSource()), event)

    open fun onOneButtonClick() = buy("doggy_android_month_19.99", "click_monetization_1button")
    open fun onTwoButtonClick() = buy("doggy_android_annual_3dtrial", "click_monetization_2button")
    open fun onContinueClick() = buy("doggy_android_annual_3dtrial", "click_monetization_continue")
    open fun onThreeButtonClick() = buy("doggy_android_annual_24", "click_monetization_3button")

    // The same buttons under the names the screens give them.
    open fun onMonetization1ButtonClick() = onOneButtonClick()
    open fun onMonetization2ButtonClick() = onTwoButtonClick()
    open fun onMonetizationContinueClick() = onContinueClick()
    open fun onMonetization3ButtonClick() = onThreeButtonClick()
    open fun buyMonthlyPlan() = onOneButtonClick()
    open fun buyAnnualTrialWith2Button() = onTwoButtonClick()
    open fun buyAnnualTrialContinue() = onContinueClick()
    open fun buyLifetimePlan() = onThreeButtonClick()
    open fun onFirstButtonClick() = onOneButtonClick()
    open fun onSecondButtonClick() = onTwoButtonClick()
    open fun onThirdButtonClick() = onThreeButtonClick()
    open fun onButton1Click() = onOneButtonClick()
    open fun onButton2Click() = onTwoButtonClick()
    open fun onButton3Click() = onThreeButtonClick()
    open fun onMonthlyClick() = onOneButtonClick()
    open fun onPurchase2ButtonClick() = onTwoButtonClick()
    open fun onFirstOptionClicked() = onOneButtonClick()
    open fun onSecondOptionClicked() = onTwoButtonClick()
    open fun onThirdOptionClicked() = onThreeButtonClick()
    open fun onContinueClicked() = onContinueClick()

    // What the deep-link paywall screen shows and does.
    val progressVisible get() = booleanEvents
    val centerSelected = MutableLiveData<Boolean>()
    /** The privacy text's string resource. */
    val privacyText = MutableLiveData<Int>()
    val closeVisible = MutableLiveData(true)
    val restoreVisible = MutableLiveData(true)
    val monthsCount = MutableLiveData<Int>()
    val leftMonthPrice = MutableLiveData<String>()
    val centerMonthPrice = MutableLiveData<String>()
    val rightMonthPrice = MutableLiveData<String>()
    /** The subscription the store reports after a restore; null when there is none. */
    val activePurchase = MutableLiveData<ProductSubscriptionModel?>()

    /** The cards buy as the buttons do; the centre one is shown selected while it is chosen. */
    open fun onLeftCardClicked() {
        centerSelected.value = false
        onOneButtonClick()
    }

    open fun onCenterCardClicked() {
        centerSelected.value = true
        onTwoButtonClick()
    }

    open fun onRightCardClicked() {
        centerSelected.value = false
        onThreeButtonClick()
    }

    fun onRestoreClicked() = doWork {
        activePurchase.value = try {
            baseBilling.restorePurchases()
            baseBilling.getActiveSubscription()
        } catch (e: BillingFailureException) {
            null
        }
    }

    fun loadData() {
        loadSubscriptionInfo()
        loadComments()
    }

    open fun onBackPressed() = onCloseClick()
}

/** The active subscription as the deep-link paywall names it: the store's product id. */
fun Fragment.getPriceData(purchase: ProductSubscriptionModel): String = purchase.sku

/** Loads the R paywall's products and reviews. */
fun PurchaseRViewModel.loadData() {
    loadSubscriptionInfo()
    loadComments()
}

/** The R paywall leaves through its router's close: the screen is popped. */
fun app.interactors.ScreenNavigator.close() = popScreen()

/**
 * The app's graph, which hands the O, P and onboarding P paywalls' view models what their screens
 * don't inject: the settings, analytics and routers.
 */
typealias PaywallGraph = app.di3.AppComponent

fun paywallGraph(): PaywallGraph = com.weldalio.android.WeldaLioApplication.instance.getComponent()
