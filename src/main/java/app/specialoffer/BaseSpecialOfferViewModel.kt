/*
 * Drives a special-offer paywall: it starts purchases and restores through the subscription
 * repository, writes entitlement flags to preferences, records analytics and then moves on to the
 * next onboarding screen. During setup the onboarding type is loaded, purchases are synced and the
 * screen view is logged, in that order. purchaseProduct hands billing a PurchaseListener wrapping
 * this view model, while restorePurchase and updatePurchase each turn the repository's result into
 * the same set of preference flags. Both restorePurchase and updatePurchase then route by
 * onboarding type, the way onBackClicked does. The loading flag is set before repository work and
 * cleared on each success and failure path that catches.
 */
package app.specialoffer

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.billing.BillingFailureException
import app.billing.NoPurchaseToRestoreException
import app.billing.Product2 as Product
import app.billing.PurchaseInfo
import app.helpers.hasContentAndTrainerChat
import app.helpers.hasTrainerChatOnly
import app.helpers.isNotStandardSubscriber
import app.interactors.ExperimentsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionInfoInteractor
import app.navigation.OnboardingStep
import app.onboarding5.OnboardingKScreenData
import com.weldalio.android.R
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.models.domain.HomeScreenType
import com.weldalio.android.models.domain.OnboardingType
import webview.WebViewArgs

/**
 * Subclasses may override the open hooks (analytics params, back handling, screen logging,
 * purchase update), and every dependency is a public val that subclasses and other code can read.
 */
abstract class BaseSpecialOfferViewModel(
    val experimentsInteractor: ExperimentsInteractor,
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val subscriptionInfoInteractor: SubscriptionInfoInteractor,
    val analyticsGateway: AnalyticsTracker,
    val applicationResolver: TitleProvider,
    val connectionUtils: NetworkMonitor,
    val encryptedPrefs: SettingsStore,
    val preferenceManager: UserPreferences,
    val purchaseResolver: SubscriptionRepository,
    val resourceManager: ResourceProvider
) : BaseViewModel() {

    val dismissEvent = SingleLiveEvent<Unit>()
    val purchaseState = MutableLiveData<Product>()
    val restoreState = MutableLiveData<Product>()
    /**
     * Fired only from updatePurchase's catch block, when purchase() throws a
     * BillingFailureException.
     */
    val purchaseFailedEvent = SingleLiveEvent<Unit>()
    /**
     * Fired by purchaseProduct when there is no network, in which case no purchase flow starts.
     */
    val noInternetEvent = SingleLiveEvent<Unit>()

    /**
     * Holds Normal until the setup work replaces it with the loaded type; analytics params and the
     * K-screen data read this field.
     */
    var onboardingType = OnboardingType.Normal

    init {
        doWork {
            // Loaded first, so the logScreenView call below sends the experiment's onboarding key
            // rather than the Normal default.
            onboardingType = experimentsInteractor.loadOnboardingType().type
            purchaseResolver.syncPurchases()
            preferenceManager.setNewsletter(false)
            logScreenView()
        }
    }

    /**
     * Example: if the type's key is "k" and needsUpdate() returns true, the map holds onboarding
     * "k", the experiment string, the fixed banner type and userReferral "yes".
     */
    open fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "onboarding" to onboardingType.key,
            "paywallTest" to experimentsInteractor.getExperimentString(),
            "bannerType" to "special_offer_benefit_higherPrice",
            "userReferral" to if (preferenceManager.needsUpdate()) "yes" else "no"
        )
    }

    /** The offer's "later" button closes it as back does. */
    fun close() = onBackClicked()

    /**
     * Routes by a freshly loaded type rather than the cached field, though the K screen data still
     * takes its key from the field.
     */
    open fun onBackClicked() {
        doWork {
            when (experimentsInteractor.loadOnboardingType().type) {
                // These four types clear the newsletter and analytics flags and go straight to the
                // main navigation.
                OnboardingType.Normal, OnboardingType.E, OnboardingType.L, OnboardingType.N -> {
                    preferenceManager.setNewsletter(false)
                    preferenceManager.setAnalyticsEnabled(false)
                    pushScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                }

                OnboardingType.K -> {
                    val typeInfo = experimentsInteractor.fetchExperimentConfig()
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.CURRENT_ROLE_ONBOARDING_K,
                        OnboardingKScreenData(
                            onboardingType = onboardingType.key,
                            paywallType = typeInfo.type.code
                        )
                    )
                }
            }
        }
    }

    fun openUrl(url: String) {
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.WEB_VIEW,
            WebViewArgs(url)
        )
    }

    fun purchaseProduct(purchaseInfo: PurchaseInfo, event: String) {
        // When offline, only the popup action is tracked and loading is never shown.
        if (!connectionUtils.isNetworkAvailable()) {
            analyticsGateway.trackAction("popup_nointernet_paywall")
            noInternetEvent.setValue(Unit)
        } else {
            analyticsGateway.trackEvent(event, getAnalyticsParams())
            setLoading(true)
            // The result comes back through the listener, which holds this view model.
            purchaseResolver.launchPurchaseFlow(purchaseInfo, PurchaseListener(this))
        }
    }

    fun restorePurchase() {
        val eventParams = getAnalyticsParams()
        // Tracked before doWork runs, so the click is logged even if the query fails.
        analyticsGateway.trackEvent("click_monetization_restore_purchase", eventParams)
        doWork {
            setLoading(true)
            try {
                val state = purchaseResolver.queryProducts()
                // Example: a non-standard subscriber with dark mode off and no
                // content-plus-trainer-chat product gets setWifiOnly(true); once hasContent is
                // true, the flag is false.
                val discountAvailable =
                    isNotStandardSubscriber(state) && !encryptedPrefs.isDarkMode()
                val hasContent = hasContentAndTrainerChat(state)
                preferenceManager.setWifiOnly(!hasContent && discountAvailable)
                // isDebug() true maps the user property to "free", false to "paid".
                val userStatus = if (preferenceManager.isDebug()) "free" else "paid"
                analyticsGateway.setUserProperties(mapOf("user" to userStatus))
                preferenceManager.setSkipIntro(hasTrainerChatOnly(state))
                preferenceManager.setSoundEnabled(hasContent)
                setLoading(false)
                // An empty result keeps the user on this screen, while a non-empty one shows the
                // restored message and then navigates as back does.
                if (state.isEmpty()) {
                    stringEvents.value = resourceManager.getString(R.string.no_history_purchases)
                } else {
                    stringEvents.value = resourceManager.getString(R.string.purchases_restored)
                    onBackClicked()
                }
            } catch (ex: BillingFailureException) {
                // A NoPurchaseToRestoreException reason shows the same message as an empty result,
                // and any other reason shows the billing-problem text; only
                // BillingFailureException is caught here.
                val errorText = if (ex.reason is NoPurchaseToRestoreException) {
                    resourceManager.getString(R.string.no_history_purchases)
                } else {
                    resourceManager.getString(R.string.billing_problem)
                }
                stringEvents.value = errorText
                setLoading(false)
            }
        }
    }

    open fun logScreenView() {
        analyticsGateway.trackScreen(
            "screen_monetization",
            getAnalyticsParams()
        )
    }

    fun setLoading(isLoading: Boolean) {
        // The loading state goes out through the inherited booleanEvents.
        booleanEvents.setValue(isLoading)
    }

    // Sends the purchase token to the backend, then refreshes the subscription state and moves on.
    open fun updatePurchase(
        packageName: String,
        productId: String,
        orderId: String?
    ) {
        // Preconditions: getUserId() and orderId must be non-null, or the !! operators throw
        // NullPointerException before anything is saved.
        doWork {
            setLoading(true)
            val deviceInfo = VervData(
                device = Device(
                    deviceId = preferenceManager.getUserId()!!,
                    bundleName = packageName,
                    deviceInfo = DeviceInfo(
                        version = "1.99",
                        build = "688",
                        appsFlyerId = preferenceManager.getBrand(),
                        adsId = preferenceManager.getCategory()
                    )
                ),
                tokenInfo = TokenInfo(
                    productId = productId,
                    purchaseToken = orderId!!
                )
            )
            // Saved before purchase() is called, so the data stays saved even when purchase()
            // throws.
            subscriptionInfoInteractor.saveVervData(deviceInfo)
            try {
                val result = purchaseResolver.purchase()
                // Unlike restorePurchase, the discount here also requires isSavedLocally() to be
                // false.
                val discountAvailable =
                    isNotStandardSubscriber(result) && !preferenceManager.isSavedLocally() && !encryptedPrefs.isDarkMode()
                val hasContent = hasContentAndTrainerChat(result)
                preferenceManager.setWifiOnly(!hasContent && discountAvailable)
                val userStatus = if (preferenceManager.isDebug()) "free" else "paid"
                analyticsGateway.setUserProperties(mapOf("user" to userStatus))
                preferenceManager.setSkipIntro(hasTrainerChatOnly(result))
                preferenceManager.setSoundEnabled(hasContent)
                setLoading(false)
                preferenceManager.setNewsletter(false)
                val selectedBranch = experimentsInteractor.loadOnboardingType().type
                when (selectedBranch) {
                    OnboardingType.Normal, OnboardingType.E, OnboardingType.L, OnboardingType.N -> {
                        // Example: with isWelcomeShown() true, isDebug() false and the language
                        // resource "en", analytics is disabled and the home screen type is
                        // checked.
                        val showWelcomeScreen =
                            preferenceManager.isWelcomeShown() && !preferenceManager.isDebug() &&
                                resourceManager.getString(R.string.language) == "en"
                        if (showWelcomeScreen) {
                            preferenceManager.setAnalyticsEnabled(false)
                            val screenType = experimentsInteractor.getMobileHomeScreenType()
                            // TYPE_B opens the course intro on top of the main navigation, and
                            // every other type opens only the main navigation; the returns just
                            // end the doWork block.
                            if (screenType == HomeScreenType.TYPE_B) {
                                pushScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.COURSE_INTRO_START)
                                return@doWork
                            } else {
                                pushScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                                return@doWork
                            }
                        } else {
                            pushScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                        }
                    }

                    // Unlike the other branch, this one leaves the analytics flag and newsletter
                    // as already set and opens the role screen with the current config's code.
                    OnboardingType.K -> {
                        pushScreenInteractor.openScreenWithAnimation(
                            OnboardingStep.CURRENT_ROLE_ONBOARDING_K,
                            OnboardingKScreenData(
                                onboardingType = onboardingType.key,
                                paywallType = experimentsInteractor.fetchExperimentConfig().type.code
                            )
                        )
                    }
                }
            } catch (ignore: BillingFailureException) {
                // On failure the user is marked free and wifiOnly is forced on, and no navigation
                // happens.
                purchaseFailedEvent.value = Unit
                preferenceManager.setWifiOnly(true)
                analyticsGateway.setUserProperties(mapOf("user" to "free"))
                setLoading(false)
                preferenceManager.setNewsletter(false)
            }
        }
    }
}
