/*
 * Base view model for the knowledge screens. It loads knowledge content and applies the result of
 * a purchase. On start it fills knowledgeItems from the items provider, and loadKnowledge
 * refreshes the four content sources. updatePurchase stores device and token data, reads the
 * current subscriptions from the subscription repository, writes preference flags from them and
 * then reloads the items. All work runs inside doWork from BaseViewModel, and isLoading brackets
 * the purchase flow.
 */
package app.knowledge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.helpers.AppUtils
import app.interactors.DogBehaviorInteractor
import app.interactors.KnowledgeItemsProvider as GetKnowledgeItemsInteractor
import app.interactors.KnowledgeUseCase
import app.interactors.PuppyFaqInteractor
import app.interactors.QuestionRepositoryHolder
import app.interactors.ScreenAnimationNavigator
import app.interactors.SubscriptionInfoInteractor
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.models.domain.KnowledgeItem
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.billing.BillingFailureException
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences

abstract class BaseKnowledgeViewModel(protected val puppyFAQInteractor: PuppyFaqInteractor,
                                      protected val questionInteractor: QuestionRepositoryHolder,
                                      protected val dogBehaviorInteractor: DogBehaviorInteractor,
                                      private val analytics: AnalyticsTracker,
                                      private val preferenceManager: UserPreferences,
                                      private val subscriptionInfoInteractor: SubscriptionInfoInteractor,
                                      private val knowledgeInteractor: KnowledgeUseCase,
                                      private val purchaseResolver: SubscriptionRepository,
                                      val pushScreenInteractor: ScreenAnimationNavigator,
                                      val applicationResolver: TitleProvider,
                                      val connectionUtils: NetworkMonitor,
                                      private val getKnowledgeItemsInteractor: GetKnowledgeItemsInteractor) : BaseViewModel() {

    /**
     * Set to true when updatePurchase begins, and back to false once the subscription result or a
     * billing failure has been handled.
     */
    val isLoading = SingleLiveEvent<Boolean>()

    val refreshEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * Holds the list returned by the items provider, replaced as a whole on each
     * loadKnowledgeItems call.
     */
    val knowledgeItems = MutableLiveData<List<KnowledgeItem>>()

    override fun onResume(owner: LifecycleOwner) {
        // Reports the fixed key "screen_kb" with a null second argument through trackError each
        // time the owner resumes.
        analytics.trackError("screen_kb", null)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every start, so returning to the screen reloads the list.
        loadKnowledgeItems()
    }

    fun loadKnowledge() {
        // Each call passes true, and the calls run in this order inside one doWork block.
        doWork {
            knowledgeInteractor.loadKnowledge(true)
            questionInteractor.questionRepository.observeAll()
            puppyFAQInteractor.fetchPuppyFaq(true)
            dogBehaviorInteractor.fetchDogBehavior(true)
        }
    }

    private fun loadKnowledgeItems() {
        doWork {
            knowledgeItems.value = getKnowledgeItemsInteractor.execute()
        }
    }

    fun updatePurchase(backendId: String?, purchaseId: String?, purchaseToken: String?) {
        doWork {
            isLoading.value = true

            // Throws if no user id is stored. purchaseToken must also be non-null, while backendId
            // and purchaseId may be null (sent as empty).
            val verificationId: String = preferenceManager.getUserId()!!
            val deviceId: String = preferenceManager.getDeviceId()
            val appVersion: String = preferenceManager.getAppVersion()
            // The first two arguments are fixed strings; only the device id and app version come
            // from preferences.
            val deviceInfo = DeviceInfo("1.99", "688", deviceId, appVersion)
            val device = Device(verificationId, backendId.orEmpty(), deviceInfo)
            val tokenInfo = TokenInfo(purchaseId.orEmpty(), purchaseToken!!)

            // Saved before purchase() is called, so this data is stored even when the lookup then
            // fails.
            subscriptionInfoInteractor.saveVervData(VervData(device, tokenInfo))

            try {
                val availableSubscriptions = purchaseResolver.purchase()
                val isNotStandardSubscriber = AppUtils.isNotStandardSubscriber(availableSubscriptions)
                val hasVetOnly = AppUtils.hasVetOnlySubscription(availableSubscriptions)

                // Example: hasVetOnly false with isNotStandardSubscriber true gives true, and any
                // vet-only subscription gives false.
                preferenceManager.setWifiOnly(!hasVetOnly && isNotStandardSubscriber)
                // This user property follows the isDebug preference, not the subscriptions just
                // read.
                analytics.setUserProperties(mapOf(Pair("user", if(preferenceManager.isDebug()) "free" else "paid")))

                val canSkipOnboarding = AppUtils.hasTrainerChatOnly(availableSubscriptions)
                preferenceManager.setSkipIntro(canSkipOnboarding)
                preferenceManager.setSoundEnabled(hasVetOnly)
                isLoading.value = false

                // Runs only after every flag above is written; the failure path below reloads the
                // same way.
                loadKnowledgeItems()
            } catch (error: BillingFailureException) {
                // Only BillingFailureException is handled here. The fallback sets wifi-only,
                // reports the user as free, clears loading and reloads as on success.
                preferenceManager.setWifiOnly(true)
                analytics.setUserProperties(mapOf(Pair("user", "free")))
                isLoading.value = false
                loadKnowledgeItems()
            }
        }
    }
}
