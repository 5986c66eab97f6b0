/*
 * Holds the shared state and purchase flow for the paywall screens: LiveData for four products and
 * the comments, plus one-shot events that the view observes. A purchase runs purchase(), which
 * checks the network, tracks the event, sets booleanLiveEvent to true and calls
 * purchaseManager.buy with a PurchaseCallback. That callback either passes the product and token
 * to paymentHelper.loadPremiumInfo, or tracks the failure, resets booleanLiveEvent to false and
 * may post closeEvent. Subclasses must implement loadSubscriptionInfo, and loadComments triggers
 * it before filling the comments. onboardingType is read by launchWork at construction and feeds
 * the analytics parameters.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.core.analytics.AnalyticsTracker
import com.weldalio.android.core.config.AppConfig
import com.weldalio.android.core.abtest.AbTestManager
import com.weldalio.android.core.livedata.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.core.navigation.Router
import com.weldalio.android.core.content.ContentRepository
import com.weldalio.android.core.network.NetworkMonitor
import com.weldalio.android.core.paywall.PaywallLauncher
import com.weldalio.android.core.payment.PaymentHelper
import com.weldalio.android.core.preferences.Preferences
import com.weldalio.android.core.purchase.LibsPurchaseError
import com.weldalio.android.core.purchase.ProductDetails
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import com.weldalio.android.core.purchase.PurchaseCancelledError
import com.weldalio.android.core.purchase.PurchaseException
import com.weldalio.android.core.purchase.PurchaseManager
import com.weldalio.android.core.purchase.PurchaseRequest
import com.weldalio.android.core.settings.UserSettings
import com.weldalio.android.core.user.UserSession
import com.weldalio.android.models.domain.Comment
import com.weldalio.android.models.domain.OnboardingType

abstract class BasePurchaseViewModel(
    val analytics: AnalyticsTracker,
    val userSession: UserSession,
    val networkMonitor: NetworkMonitor,
    val preferences: Preferences,
    val userRepository: UserSettings,
    val purchaseManager: PurchaseManager,
    val resources: AppConfig,
    val abTestManager: AbTestManager,
    val navigator: Router,
    val screenRouter: ContentRepository,
    val paywallLauncher: PaywallLauncher,
    val paymentHelper: PaymentHelper,
    val purchaseScreenData: PurchaseScreenData
) : BaseViewModel() {

    /**
     * Set by the subclass's loadSubscriptionInfo; a holder gets null when no loaded product has
     * its ID.
     */
    val monthlyProduct = MutableLiveData<ProductDetails>()
    val annualTrialProduct = MutableLiveData<ProductDetails>()
    val annual24Product = MutableLiveData<ProductDetails>()
    val annual49Product = MutableLiveData<ProductDetails>()
    val loadErrorEvent = SingleLiveEvent<Unit>()

    /**
     * Starts as TYPE_C and is replaced by the stored type once the init work runs, so analytics
     * sent before that report TYPE_C.
     */
    var onboardingType: OnboardingType = OnboardingType.TYPE_C

    val comments = MutableLiveData<List<Comment>>()
    val retryEvent = SingleLiveEvent<Unit>()
    val continueEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val noInternetEvent = SingleLiveEvent<Unit>()

    init {
        launchWork {
            onboardingType = preferences.getOnboardingType()
        }
    }

    open fun closeScreen() {
        navigator.close()
    }

    /**
     * Builds the parameters attached to the monetization events; bannerType is a fixed string, and
     * userReferral becomes "yes" or "no" from the user setting.
     */
    open fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to onboardingType.code,
            "paywallTest" to abTestManager.getPaywallTest(),
            "bannerType" to "main_inside_benefit_higherPrice",
            "userReferral" to if (userRepository.isUserReferral()) {
                "yes"
            } else {
                "no"
            }
        )
    }

    abstract fun loadSubscriptionInfo()

    /**
     * Starts the product load first, then builds exactly three comments by pairing entries 0 to 2
     * of the nicknames and comments arrays; if either array has fewer than three entries, the
     * indexing throws.
     */
    fun loadComments() {
        loadSubscriptionInfo()
        val comments = mutableListOf<Comment>()
        for (i in 0..2) {
            comments.add(Comment(resources.getArray(R.array.nicknames)[i], resources.getArray(R.array.comments)[i]))
        }
        this.comments.postValue(comments)
    }

    /**
     * Tracks the close, launches the paywall for this screen's source with the user's close ID,
     * and only then closes this screen.
     */
    open fun onCloseClicked() {
        analytics.track("click_monetization_close", getAnalyticsParams())
        paywallLauncher.launch(
            purchaseScreenData.source,
            PaywallCloseParams(userRepository.getCloseId())
        )
        navigator.close()
    }

    /**
     * Result handler given to purchaseManager.buy; a non-null product takes priority over the
     * error, and when both are null nothing happens.
     */
    class PurchaseCallback(private val model: PurchaseViewModel) : (ProductSubscriptionModel?, String?, PurchaseException?) -> Unit {

        override fun invoke(product: ProductSubscriptionModel?, purchaseToken: String?, error: PurchaseException?) {
            if (product != null) {
                val sessionId = model.userSession.getSessionId()
                val productId = product.productId
                model.launchWork {
                    // The session ID and product ID are read before launchWork, and purchaseToken
                    // is passed on as is, even when it is null.
                    model.paymentHelper.loadPremiumInfo(sessionId, productId, purchaseToken)
                }

            } else if (error != null) {
                val purchaseError = error.error
                val analytics = model.analytics
                if (purchaseError is LibsPurchaseError) {
                    // Library errors also get their own event carrying the message and code, and
                    // the generic purchase_failed event still follows.
                    analytics.track("purchase_lib_error", mapOf(
                        "error_message" to purchaseError.message,
                        "error_code" to purchaseError.code
                    ))
                }
                analytics.track("purchase_failed")
                // Clears the in-progress flag that purchase() set to true.
                model.booleanLiveEvent.postValue(false)
                // A user cancel keeps the paywall open and is tracked as a native close; any other
                // failure asks the view to close.
                if (purchaseError !is PurchaseCancelledError) {
                    model.closeEvent.postValue(Unit)
                } else {
                    analytics.track("click_native_purchase_close")
                }
            }
        }
    }

    /**
     * Offline, nothing is bought and only the no-internet analytics and event fire; online, source
     * is used as the analytics event name, and booleanLiveEvent stays true until the callback
     * reports a failure.
     */
    fun purchase(purchaseRequest: PurchaseRequest, source: String) {
        if (networkMonitor.isNetworkAvailable()) {
            analytics.track(source, getAnalyticsParams())
            booleanLiveEvent.postValue(true)
            purchaseManager.buy(purchaseRequest, PurchaseCallback(this as PurchaseViewModel))
        } else {
            analytics.track("popup_nointernet_paywall")
            noInternetEvent.postValue(Unit)
        }
    }

}
