/*
 * Base view model for a paywall: it holds the products, one-shot UI events and the shared close
 * and purchase flow, while subclasses supply loadSubscriptionInfo. On creation it loads the
 * onboarding type, syncs purchases and logs the screen view. The screen view, close and
 * purchase-click events all send the map built by getAnalyticsParams. startPurchase checks the
 * network, then hands PurchaseInfo to the repository with a PurchaseCallback bound to this view
 * model.
 */
package app.paywall2

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.billing.Product2
import app.billing.PurchaseInfo
import app.interactors.ExperimentsInteractor
import app.interactors.GlobalResultPublisher
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase
import app.analytics.NetworkMonitor
import com.weldalio.android.R
import com.weldalio.android.models.domain.Comment
import com.weldalio.android.models.domain.OnboardingType

abstract class BasePurchaseViewModel(
        val experimentsInteractor: ExperimentsInteractor,
        val popScreenInteractor: ScreenNavigator,
        val pushScreenInteractor: ScreenAnimationNavigator,
        val setGlobalResultInteractor: GlobalResultPublisher,
        val subscriptionInfoInteractor: SubscriptionUseCase,
        val purchaseScreenData: PurchaseScreenData,
        val analyticsGateway: AnalyticsTracker,
        val applicationResolver: TitleProvider,
        val connectionUtils: NetworkMonitor,
        val encryptedPrefs: SettingsStore,
        val preferenceManager: UserPreferences,
        val purchaseResolver: SubscriptionRepository,
        val resourceManager: ResourceProvider,
) : BaseViewModel() {
    /**
     * Each product stays null until a subclass's loadSubscriptionInfo sets it, and is set to null
     * when its SKU is not among the loaded products.
     */
    val monthProduct: MutableLiveData<Product2?> = MutableLiveData()
    val annualTrialProduct: MutableLiveData<Product2?> = MutableLiveData()
    val annual24Product: MutableLiveData<Product2?> = MutableLiveData()
    val annual49Product: MutableLiveData<Product2?> = MutableLiveData()
    val loadFailedEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Stays Normal until the init block loads the experiment's type, so analytics read before then
     * report Normal's variant.
     */
    var onboardingType: OnboardingType = OnboardingType.Normal
    val comments: MutableLiveData<List<Comment>> = MutableLiveData()
    val fakeDragEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val scrollEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val paywallEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val noInternetEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    init {
        // The onboarding type is loaded first so that the screen event logged at the end of this
        // block carries the experiment's variant rather than the default.
        doWork {
            val typeItem = experimentsInteractor.loadOnboardingType()
            onboardingType = typeItem.type
            purchaseResolver.syncPurchases()
            preferenceManager.setNewsletter(false)
            analyticsGateway.trackScreen("screen_monetization", getAnalyticsParams())
        }
    }


    companion object {
        /**
         * True only when the welcome screen was shown, the debug flag is off and the language
         * string resource is exactly "en".
         */
        fun PurchaseViewModel.isEnglishNonPremium() = preferenceManager.isWelcomeShown() &&
                !preferenceManager.isDebug() &&
                resourceManager.getString(R.string.language) == "en"

    }

    open fun closeScreen() = popScreenInteractor.popScreen()

    open fun close() = closeScreen()

    /**
     * Back goes through onCloseClicked, so it logs the close event and posts a result, whereas
     * close() only pops the screen.
     */
    open fun onBackClicked() = onCloseClicked()

    open fun getAnalyticsParams(): Map<String, Any> {
        val type = purchaseScreenData.from
        val onboarding = onboardingType.getVariant()
        val paywallTest = experimentsInteractor.getExperimentString()

        // Reported as "yes" when needsUpdate() is true, otherwise "no".
        val userReferral = if (preferenceManager.needsUpdate()) "yes" else "no"
        return mapOf(
                "type" to type,
                "onboarding" to onboarding,
                "paywallTest" to paywallTest,
                "bannerType" to "main_inside_benefit_higherPrice",
                "userReferral" to userReferral,
        )
    }

    fun loadComments() {
        loadSubscriptionInfo()
        // Pairs entries 0, 1 and 2 of the nicknames and comments arrays, so both arrays need at
        // least three items or this throws.
        comments.value = mutableListOf<Comment>().apply {
            repeat(3) {
                add(Comment(
                        resourceManager.getStringArray(R.array.nicknames)[it],
                        resourceManager.getStringArray(R.array.comments)[it]
                ))
            }
        }
    }

    open fun onCloseClicked() {
        // Params are read before popping, while onboardingType and the screen data still describe
        // this screen; the PurchaseResult carrying isDebug() is posted under paywallCallbackKey
        // from the screen data.
        val params = getAnalyticsParams()
        analyticsGateway.trackEvent("click_monetization_close", params)
        preferenceManager.setAnalyticsEnabled(false)
        setGlobalResultInteractor.postResult(purchaseScreenData.paywallCallbackKey, PurchaseResult(preferenceManager.isDebug()))
        popScreenInteractor.popScreen()
    }


    abstract fun loadSubscriptionInfo()

    fun startPurchase(purchaseInfo: PurchaseInfo, event: String) {
        val isNetworkAvailable = connectionUtils.isNetworkAvailable()
        // Without a network the click is logged only as the no-internet action, noInternetEvent
        // fires and no purchase flow starts.
        if (!isNetworkAvailable) {
            analyticsGateway.trackAction("popup_nointernet_paywall")
            noInternetEvent.value = Unit
            return
        }
        analyticsGateway.trackEvent(event, getAnalyticsParams())
        booleanEvents.value = true
        purchaseResolver.launchPurchaseFlow(
                purchaseInfo = purchaseInfo,
                purchaseResultListener = PurchaseCallback(this)
        )
    }
}
