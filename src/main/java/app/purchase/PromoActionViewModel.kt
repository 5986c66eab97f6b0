/*
 * Drives a promo-code offer screen on top of the shared special-offer view model. It loads one
 * fixed trial product into selectedOffer and buys it through the inherited purchaseProduct. When a
 * purchase update comes in, it saves device and token data, fetches the current purchases and
 * derives several preference flags from them. A successful update ends in onBackClicked, which
 * posts a result under a fixed key and then leaves the screen. A billing failure instead raises
 * purchaseFailedEvent, forces wifi-only on and marks the user as free.
 */
package app.purchase

import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.billing.BillingFailureException
import app.billing.PurchaseInfo
import app.billing.Product2 as SubscriptionProduct
import app.paywall2.PurchaseResult
import app.helpers.hasContentAndTrainerChat
import app.helpers.hasTrainerChatOnly
import app.helpers.isNotStandardSubscriber
import app.interactors.ExperimentsInteractor
import app.interactors.GlobalResultPublisher
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase
import app.specialoffer.SpecialOfferViewModel
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import androidx.lifecycle.MutableLiveData

class PromoActionViewModel(
	resourceManager: ResourceProvider,
	applicationResolver: TitleProvider,
	pushScreenInteractor: ScreenAnimationNavigator,
	setGlobalResultInteractor: GlobalResultPublisher,
	preferenceManager: UserPreferences,
	subscriptionInfoInteractor: SubscriptionUseCase,
	experimentsInteractor: ExperimentsInteractor,
	analytics: AnalyticsTracker,
	encryptedPrefs: SettingsStore,
	purchaseResolver: SubscriptionRepository,
	popScreenInteractor: ScreenNavigator,
	connectionUtils: NetworkMonitor
) : SpecialOfferViewModel(
	experimentsInteractor,
	popScreenInteractor,
	pushScreenInteractor,
	subscriptionInfoInteractor,
	analytics,
	applicationResolver,
	connectionUtils,
	encryptedPrefs,
    preferenceManager,
	purchaseResolver,
	resourceManager
) {

	/**
	 * setGlobalResultInteractor is not handed to the base class, so this field is the only
	 * reference to it.
	 */
	private val globalResultPublisher = setGlobalResultInteractor
	private val analyticsTracker = analytics

	/**
	 * Holds the trial product found by loadSubscriptionInfo, or null when that id is not among the
	 * products.
	 */
	val selectedOffer: MutableLiveData<SubscriptionProduct> = MutableLiveData()

    /**
     * userReferral is "yes" only when needsUpdate() returns true. The other values are fixed
     * strings or come from the onboarding type and experiments.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
		return mapOf(
			"type" to "promocode",
			"onboarding" to onboardingType.key,
			"paywallTest" to experimentsInteractor.getExperimentString(),
			"bannerType" to "banner_promo_holiday_offer",
			"userReferral" to if (preferenceManager.needsUpdate()) "yes" else "no"
		)
    }

	override fun onBackClicked() {
		// The result wraps a fixed name and the isDebug() flag, and it is posted under
		// promo_action_key before openScreen runs.
		val parser = PurchaseResult(
			"PromoActionResult",
            preferenceManager.isDebug()
		)
		globalResultPublisher.postResult("promo_action_key", parser)
		popScreenInteractor.openScreen()
	}

	override fun updatePurchase(packageName: String, productId: String, purchaseToken: String?) {
		doWork {
			setLoading(true)
            // A null user id or purchaseToken throws here through !!, before saveVervData runs.
            val vervData = VervData(
                Device(
                    preferenceManager.getUserId()!!,
                    packageName,
                    DeviceInfo("1.99", "688", preferenceManager.getBrand(), preferenceManager.getCategory())
                ),
                TokenInfo(productId, purchaseToken!!)
            )
			// This call sits outside the try, so the data is stored even when the purchase fetch
			// below fails.
			subscriptionInfoInteractor.saveVervData(vervData)
			try {
				val purchases = purchaseResolver.purchase()

				// This is true only when isNotStandardSubscriber(purchases) holds and both
				// isSavedLocally() and isDarkMode() are false.
				val isStandardSubscriber = isNotStandardSubscriber(purchases)
						&& !preferenceManager.isSavedLocally()
						&& !encryptedPrefs.isDarkMode()

                val hasContentAndTrainerChat = hasContentAndTrainerChat(purchases)
                // For example, with isStandardSubscriber true and no content-and-trainer-chat
                // purchase, this passes true. Either such a purchase or a false flag passes false.
                preferenceManager.setWifiOnly(!hasContentAndTrainerChat && isStandardSubscriber)
				// The user property follows isDebug() rather than the purchases: true gives "free"
				// and false gives "paid".
				analyticsTracker.setUserProperties(mapOf("user" to if (preferenceManager.isDebug()) "free" else "paid"))
				preferenceManager.setSkipIntro(hasTrainerChatOnly(purchases))
                preferenceManager.setSoundEnabled(hasContentAndTrainerChat)

				// Loading is cleared before onBackClicked posts the result and pops the screen.
				setLoading(false)
				onBackClicked()
			} catch (e: BillingFailureException) {
				// On a billing failure the screen stays open and no result is posted.
				purchaseFailedEvent.value = Unit
                preferenceManager.setWifiOnly(true)
				analyticsTracker.setUserProperties(mapOf("user" to "free"))
				setLoading(false)
			}
		}
	}

	override fun loadSubscriptionInfo() {
		doWork {
			try {
				val products = purchaseResolver.getProducts()
					// The product is matched by a fixed id, the same one purchaseTrial buys.
					selectedOffer.value = products.find { it.productId == "doggy_android_offer_month_9_1m_trial" }
			} catch (e: BillingFailureException) {
				purchaseFailedEvent.value = Unit
			}
		}
	}

	override fun purchaseTrial() {
		// The second argument is a fixed label passed along with the click.
		purchaseProduct(
			PurchaseInfo("doggy_android_offer_month_9_1m_trial", "Google play"),
			"click_monetization_promo_getOffer"
		)
	}
}
