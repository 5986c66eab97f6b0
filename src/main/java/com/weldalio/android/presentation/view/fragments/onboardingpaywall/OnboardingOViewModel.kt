/*
 * Drives the "O" variant of the onboarding paywall. It passes every dependency up to
 * PurchaseViewModel and loads the store product list into three LiveData fields. Each button click
 * becomes a PurchaseEvent for one fixed product id, paired with a named analytics event. The close
 * button logs an event, then opens either the special offer or the inside navigation screen,
 * depending on the country geoLocator reports. Analytics parameters are rebuilt on every call, so
 * they reflect the current referral setting.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseViewModel

import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import f5.ConfigDependency
import f5.AbTestManager
import f5.PurchaseDependency

import q4.PurchaseEvent
import q4.PurchaseException

import s4.ParentComponent
import s4.PurchaseAnalytics
import s4.ErrorHandler
import s4.PurchaseCache
import s4.AppSettings
import s4.PurchaseEvents
import s4.PurchaseNavigator

import s6.PurchaseScreenData

import o4.Screen

class OnboardingOViewModel(
    val purchaseScreenData: PurchaseScreenData,
    val userPreferences: AppSettings,
    val paywallTestManager: AbTestManager,
    val billingManager: PurchaseEvents,
    val analytics: ParentComponent,
    val specialOfferRouter: UseCaseDependency,
    val geoLocator: PurchaseNavigator,
    val insideNavigationRouter: ProductsUseCaseDependency,
    config: ConfigDependency,
    purchaseCache: PurchaseCache,
    purchaseAnalytics: PurchaseAnalytics,
    purchase: PurchaseDependency,
    error: ErrorHandler
) : PurchaseViewModel(
    purchaseScreenData,
    geoLocator,
    analytics,
    userPreferences,
    config,
    paywallTestManager,
    purchaseCache,

    billingManager,
    purchaseAnalytics,
    specialOfferRouter,
    insideNavigationRouter,
    purchase,
    error
) {

    /**
     * The referral flag becomes "yes" or "no", and bannerType is fixed for this screen; type and
     * onboarding come from the screen data and the inherited screenParams.
     */
    override fun getAnalyticsParams(): Map<String, Any?> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to screenParams.onboarding,
            "paywallTest" to paywallTestManager.getPaywallTest(),
            "bannerType" to "banner_89content_with_chat_onboard",
            "userReferral" to if (userPreferences.isUserReferral()) "yes" else "no"
        )
    }

    override fun onCloseClick() {
        // The event is logged before the referral flag is cleared in the else branch, so a
        // referred user closing the paywall is still logged with userReferral "yes".
        analytics.logEvent(
            "click_monetization_close",
            getAnalyticsParams()
        )
        // Users outside India are shown the special offer; others continue into the app
        if (geoLocator.getCountry("US") != "IN") {
            specialOfferRouter.open(
                Screen.SPECIAL_OFFER
            )
        } else {
            userPreferences.setUserReferral(false)
            insideNavigationRouter.open(
                Screen.INSIDE_NAVIGATION
            )
        }
    }

    override fun loadSubscriptionInfo() {
        launch {
            try {
                // find returns null when no product has the id, and that null is posted as is. If
                // getProducts throws PurchaseException, none of the three fields is posted and
                // errorEvent fires instead.
                val products = billingManager.getProducts()
                monthlyProduct.postValue(
                    products.find { it.productId == "doggy_android_month_19.99" }
                )
                annualProduct.postValue(
                    products.find { it.productId == "doggy_android_annual_24" }
                )
                mainProduct.postValue(
                    products.find { it.productId == "doggy_android_main_content_w_chat_89" }
                )
            } catch (ex: PurchaseException) {
                errorEvent.postValue(Unit)
            }
        }
    }

    /**
     * Uses the same product id as onContinueClick; only the analytics event name differs.
     */
    override fun onTwoButtonClick() {
        sendEvent(
            PurchaseEvent("doggy_android_annual_24", billingManager.getSource()),
            "click_monetization_2button"
        )
    }

    override fun onContinueClick() {
        sendEvent(
            PurchaseEvent("doggy_android_annual_24", billingManager.getSource()),
            "click_monetization_continue"
        )
    }

    /**
     * The source is read from billingManager each time a button is clicked, not once when products
     * load.
     */
    override fun onOneButtonClick() {
        sendEvent(
            PurchaseEvent("doggy_android_month_19.99", billingManager.getSource()),
            "click_monetization_1button"
        )
    }

    override fun onThreeButtonClick() {
        sendEvent(
            PurchaseEvent("doggy_android_main_content_w_chat_89", billingManager.getSource()),
            "click_monetization_3button"
        )
    }

    // The voucher and discount texts that the O onboarding paywall's screen observes;
    // this view model sets neither.
    val voucherLiveData = MutableLiveData<String>()
    val discountLiveData = MutableLiveData<String>()
}
