/*
 * Runs a special-offer paywall screen. It starts purchases and restores through the billing
 * repository, writes the premium, trial and product state into user settings, reports analytics,
 * and then sends the user onward based on the onboarding item's type. purchaseProduct checks the
 * network first and passes a successful billing result to updatePurchase. updatePurchase sends
 * verification data, fetches purchases again, recomputes state and navigates. restorePurchase
 * recomputes the same state from restored purchases and reuses onBackClicked to navigate. Loading
 * and messages go out through the inherited booleanLiveEvent and stringLiveEvent, and errors and
 * products reach the view through the public events.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.models.domain.OnboardingType
import livedata.SingleLiveEvent
import navigation.NavigationTarget
import onboarding.OnboardingKScreenData
import purchase.LibsPurchaseError
import purchase.NoPurchasesError
import purchase.ProductInfo
import purchase.PurchaseException
import purchase.PurchaseRequest
import purchase.UserCanceledError
import repository.ContentRepository
import repository.PaywallRepository
import repository.Router
import repository.VervRepository
import services.AnalyticsTracker
import services.AppConfig
import services.BillingRepository
import services.NetworkMonitor
import services.PurchaseHelper
import services.TrialStatus
import services.UserSettings
import startup.InitCoroutine
import utils.SubscriptionUtils
import webview.WebViewData

/**
 * Subclasses load products and start the offer purchase. onboardingType defaults to TYPE_C and
 * feeds both the analytics params and the paywallId sent to the K onboarding.
 */
abstract class BaseSpecialOfferViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val purchaseHelper: PurchaseHelper,
    private val networkMonitor: NetworkMonitor,
    private val trialStatus: TrialStatus,
    private val userSettings: UserSettings,
    private val billingRepository: BillingRepository,
    private val appConfig: AppConfig,
    private val paywallRepository: PaywallRepository,
    private val router: Router,
    private val contentRepository: ContentRepository,
    private val vervRepository: VervRepository
) : BaseViewModel() {

    /**
     * Posted only for billing failures that are not a user cancel. A cancel is only tracked.
     */
    val purchaseErrorEvent = SingleLiveEvent<Unit>()
    val trialProductEvent: MutableLiveData<ProductInfo> = MutableLiveData()
    val secondTrialProductEvent: MutableLiveData<ProductInfo> = MutableLiveData()
    /**
     * Posted when fetching purchases after a verified purchase throws a PurchaseException.
     */
    val subscriptionErrorEvent = SingleLiveEvent<Unit>()
    /**
     * Posted by purchaseProduct when it is offline, and no billing call is made in that case.
     */
    val noInternetEvent = SingleLiveEvent<Unit>()
    var onboardingType: OnboardingType = OnboardingType.TYPE_C

    init {
        launchWork(InitCoroutine(this, null))
    }

    /**
     * Built fresh on each call, so the current onboardingType and referral flag are read at event
     * time. The bannerType value is fixed.
     */
    open fun analyticsParams() = mapOf(
        "onboarding" to onboardingType.code,
        "paywallTest" to paywallRepository.getPaywallTest(),
        "bannerType" to "special_offer_benefit_higherPrice",
        "userReferral" to if (userSettings.isUserReferral()) "yes" else "no",
    )

    /**
     * Also runs at the end of a successful restore. Only the 0/1/3 branch clears the paywall-shown
     * flag, the K branch leaves it unchanged, and any other ordinal does nothing.
     */
    open fun onBackClicked() {
        launchWork {
            // Onboarding types 0, 1 and 3 go straight into the app, type 2 opens the K onboarding
            when (paywallRepository.fetchOnboardingItem().type.ordinal) {
                0, 1, 3 -> {
                    userSettings.setPaywallShown(false)
                    router.navigate(NavigationTarget.INSIDE_NAVIGATION)
                }
                2 -> {
                    // Fetched only here because the paywallType code is needed only for the K
                    // onboarding data.
                    val paywallItem = paywallRepository.fetchPaywallItem()
                    contentRepository.navigate(
                        target = NavigationTarget.CURRENT_ROLE_ONBOARDING_K,
                        data = OnboardingKScreenData(
                            paywallId = onboardingType.code,
                            paywallType = paywallItem.paywallType.code
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the given url in the in-app web view through contentRepository navigation.
     */
    fun openUrl(url: String) {
        contentRepository.navigate(
            target = NavigationTarget.WEB_VIEW,
            data = WebViewData(url)
        )
    }

    /**
     * The event name is sent with analyticsParams only when the network is available. When
     * offline, the fixed no-internet event is tracked and nothing is bought.
     */
    fun purchaseProduct(purchaseRequest: PurchaseRequest, event: String) {
        val isNetworkAvailable = networkMonitor.isNetworkAvailable()

        if (!isNetworkAvailable) {
            analyticsTracker.trackEvent("popup_nointernet_paywall")
            noInternetEvent.postValue(Unit)
        } else {
            analyticsTracker.trackEvent(event, analyticsParams())
            // Loading stays on until the failure branch below clears it or updatePurchase takes
            // over.
            setLoading(true)

            // A non-null product is checked first and wins even if an error is also set. With
            // neither set, the callback does nothing.
            billingRepository.purchase(purchaseRequest) { product, purchaseToken, error ->
                if (product != null) {
                    updatePurchase(
                        packageName = purchaseHelper.getPackageName(),
                        productId = product.productId,
                        purchaseToken = purchaseToken
                    )
                } else if (error != null) {
                    (error.reason as? LibsPurchaseError)?.let { error ->
                        analyticsTracker.trackEvent(
                            event = "purchase_lib_error",
                            params = mapOf(
                                "error_message" to error.errorMessage,
                                "error_code" to error.errorCode
                            )
                        )
                    }
                    analyticsTracker.trackEvent("purchase_failed")
                    setLoading(false)
                    // A user cancel shows no error popup and is tracked as a close click instead.
                    if (error.reason !is UserCanceledError) {
                        purchaseErrorEvent.postValue(Unit)
                    } else {
                        analyticsTracker.trackEvent("click_native_purchase_close")
                    }
                }
            }
        }
    }

    /**
     * The click is tracked before any billing call, whatever the outcome.
     */
    fun restorePurchase() {
        analyticsTracker.trackEvent(
            "click_monetization_restore_purchase",
            analyticsParams()
        )

        launchWork {
            setLoading(true)
            try {
                val purchases = billingRepository.restorePurchases()
                val hasTrialOffer = SubscriptionUtils.hasTrialOffer(purchases) && !trialStatus.isUsed()
                val isAnnualSubscribed = SubscriptionUtils.hasAnnualPlan(purchases)
                // Premium is true only with no annual plan plus an unused trial offer. For
                // example, an annual plan gives false whatever the trial state, and no annual plan
                // with a trial offer and an unused trial gives true.
                userSettings.setPremium(if (isAnnualSubscribed) false else hasTrialOffer)

                val isFree = userSettings.isFree()
                analyticsTracker.setUserProperties(mapOf("user" to if (isFree) "free" else "paid"))
                userSettings.setProducts(SubscriptionUtils.getProductIds(purchases))
                // The hasTrial flag is set to the annual-plan result, not the trial-offer result.
                userSettings.setHasTrial(isAnnualSubscribed)
                setLoading(false)
                onBackClicked()
            } catch (e: PurchaseException) {
                // NoPurchasesError shows the no-history text, and any other PurchaseException
                // shows the billing-problem text. Other exception types are not caught here.
                val message = when (e.reason) {
                    is NoPurchasesError -> appConfig.getString(R.string.no_history_purchases)
                    else -> appConfig.getString(R.string.billing_problem)
                }
                stringLiveEvent.postValue(message)
                setLoading(false)
            }
        }
    }

    open fun onScreenShown() {
        analyticsTracker.trackScreen("screen_monetization", analyticsParams())
    }

    /**
     * Uses postValue, so it can be called from the billing callback or background work.
     */
    fun setLoading(loading: Boolean) {
        booleanLiveEvent.postValue(loading)
    }

    /**
     * Requires a stored user id and a non-null purchaseToken, because the !! operators throw
     * otherwise.
     */
    open fun updatePurchase(packageName: String, productId: String, purchaseToken: String?) {
        launchWork {
            setLoading(true)
            val userId = userSettings.getUserId()!!
            purchaseHelper.startConnection()
            purchaseHelper.endConnection()

            // App version name and version code
            val deviceInfo = DeviceInfo(
                "1.71.2",
                "543",
                userSettings.getDeviceModel(),
                userSettings.getSystemVersion()
            )

            // This call sits outside the try, so a PurchaseException from it is not handled by the
            // catch below. Verification is sent before purchases are fetched again.
            vervRepository.sendVerification(
                VervData(
                    device = Device(
                        packageName = packageName,
                        deviceUid = userId,
                        deviceInfo = deviceInfo
                    ),
                    token = TokenInfo(
                        productId = productId,
                        purchaseToken = purchaseToken!!
                    )
                )
            )

            try {
                val purchases = billingRepository.fetchPurchases()

                // Unlike restore, the trial offer also counts only when the user is not already
                // subscribed.
                val hasTrialOffer = SubscriptionUtils.hasTrialOffer(purchases) &&
                    !userSettings.isSubscribed() && !trialStatus.isUsed()
                val isAnnualSubscribed = SubscriptionUtils.hasAnnualPlan(purchases)
                userSettings.setPremium(if (isAnnualSubscribed) false else hasTrialOffer)

                val isFree = userSettings.isFree()
                analyticsTracker.setUserProperties(mapOf("user" to if (isFree) "free" else "paid"))
                userSettings.setProducts(SubscriptionUtils.getProductIds(purchases))
                userSettings.setHasTrial(isAnnualSubscribed)

                setLoading(false)
                // Cleared here for every onboarding type, before the branch below runs.
                userSettings.setPaywallShown(false)

                // Onboarding types 0, 1 and 3 go straight into the app, type 2 opens the K onboarding
                when (paywallRepository.fetchOnboardingItem().type.ordinal) {
                    0, 1, 3 -> {
                        router.navigate(NavigationTarget.INSIDE_NAVIGATION)
                    }
                    2 -> {
                        val paywallItem = paywallRepository.fetchPaywallItem()
                        contentRepository.navigate(
                            target = NavigationTarget.CURRENT_ROLE_ONBOARDING_K,
                            data = OnboardingKScreenData(
                                paywallId = onboardingType.code,
                                paywallType = paywallItem.paywallType.code
                            )
                        )
                    }
                    else -> {}
                }
            } catch (e: PurchaseException) {
                // No navigation happens on this path, so the screen stays while the view gets
                // subscriptionErrorEvent.
                subscriptionErrorEvent.postValue(Unit)
                userSettings.setPremium(true)
                analyticsTracker.setUserProperties(mapOf("user" to "free"))
                setLoading(false)
                userSettings.setPaywallShown(false)
            }
        }
    }
}
