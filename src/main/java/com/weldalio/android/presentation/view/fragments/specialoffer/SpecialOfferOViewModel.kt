/*
 * Holds paywall state for the special-offer screen. It subclasses SpecialOfferViewModel, forwards
 * all its dependencies and adds a third product stream. loadSubscriptionInfo fetches the product
 * list and splits it into three LiveData by product id. Each click handler pairs a fixed product
 * id with its own analytics event name before calling the shared sendPurchaseEvent.
 * getAnalyticsParams supplies the screen-level analytics parameters.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import androidx.lifecycle.MutableLiveData
import billing.PurchaseEvent
import billing.PurchaseException
import com.weldalio.android.core.purchase.PurchaseProduct
import dependencies.AbTestManager
import dependencies.ConfigDependency
import dependencies.ProductsUseCaseDependency
import dependencies.UseCaseDependency
import services.AppSettings
import services.ErrorHandler
import services.ParentComponent
import services.PurchaseAnalytics
import services.PurchaseCache
import services.PurchaseEvents
import services.PurchaseNavigator

class SpecialOfferOViewModel(
    private val priceRepository: PurchaseEvents,
    private val userState: AppSettings,
    private val referralManager: AbTestManager,
    useCaseDependency: UseCaseDependency,
    userRepository: PurchaseNavigator,
    subscriptionManager: ConfigDependency,
    parentComponent: ParentComponent,
    purchaseCache: PurchaseCache,
    purchaseAnalytics: PurchaseAnalytics,
    productsUseCase: ProductsUseCaseDependency,
    errorHandler: ErrorHandler
) : SpecialOfferViewModel(
    userRepository = userRepository,
    userState = userState,
    subscriptionManager = subscriptionManager,
    referralManager = referralManager,
    parentComponent = parentComponent,
    purchaseCache = purchaseCache,
    priceRepository = priceRepository,
    purchaseAnalytics = purchaseAnalytics,
    productsUseCase = productsUseCase,
    useCaseDependency = useCaseDependency,
    errorHandler = errorHandler
) {

    /**
     * Holds the annual_99 product, or null when the fetched list lacks it; it is posted from
     * loadSubscriptionInfo.
     */
    val annual99Offer = MutableLiveData<PurchaseProduct?>()

    /**
     * The referral flag is reduced to the strings yes or no, and bannerType is a fixed label for
     * this variant.
     */
    override fun getAnalyticsParams(): Map<String, Any?> {
        return mapOf(
            "onboarding" to onboardingInfo.onboardingType,
            "paywallTest" to referralManager.paywallTestGroup(),
            "bannerType" to "banner_89content_with_chat_special",
            "userReferral" to if (userState.isReferralUser()) "yes" else "no"
        )
    }

    override fun loadSubscriptionInfo() {
        launchCoroutine {
            try {
                // postValue is used because the results arrive inside a coroutine, possibly off
                // the main thread. find yields the first match or null, so a missing id posts null
                // instead of failing.
                val productDetails = priceRepository.getProducts()
                annual3dTrialOffer.postValue(productDetails.find { it.productId == "doggy_android_annual_3dtrial" })
                mainContent3dTrialOffer.postValue(productDetails.find { it.productId == "doggy_android_main_content_w_chat_89_3dtrial" })
                annual99Offer.postValue(productDetails.find { it.productId == "doggy_android_annual_99" })
            } catch (e: PurchaseException) {
                loadingFailed.postValue(Unit)
            }
        }
    }

    /**
     * Uses the same product id as onButton1Clicked, and only the event name differs, so analytics
     * can tell the two entry points apart. The purchase source is read at click time.
     */
    override fun onGetOfferClicked() {
        sendPurchaseEvent(
            productEvent = PurchaseEvent(
                productId = "doggy_android_annual_3dtrial",
                source = priceRepository.purchaseSource
            ),
            eventName = "click_monetization_special_getOffer"
        )
    }

    override fun onButton1Clicked() {
        sendPurchaseEvent(
            productEvent = PurchaseEvent(
                productId = "doggy_android_annual_3dtrial",
                source = priceRepository.purchaseSource
            ),
            eventName = "click_monetization_1button"
        )
    }

    override fun onButton2Clicked() {
        sendPurchaseEvent(
            productEvent = PurchaseEvent(
                productId = "doggy_android_main_content_w_chat_89_3dtrial",
                source = priceRepository.purchaseSource
            ),
            eventName = "click_monetization_2button"
        )
    }
}
