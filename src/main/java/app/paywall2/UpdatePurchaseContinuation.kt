/*
 * Completes a purchase check as a suspend step. It registers the device and tokens, asks the
 * purchase repository for the user's purchase, and turns the answer into preference flags and an
 * analytics user property. It then publishes a PurchaseResult and navigates away. Every
 * collaborator comes from the PurchaseViewModel given at construction, and the loading LiveData is
 * set to true before the work and back to false after it.
 */
package app.paywall2

import androidx.lifecycle.MutableLiveData
import app.billing.BillingFailureException
import app.helpers.AppUtils
import app.interactors.ExperimentsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.GlobalResultPublisher
import app.interactors.SubscriptionUseCase
import app.analytics.AnalyticsTracker
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.UserPreferences
import app.navigation.OnboardingStep
import app.paywall2.BasePurchaseViewModel.Companion.isEnglishNonPremium
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.models.domain.HomeScreenType

class UpdatePurchaseContinuation(
    private val viewModel: PurchaseViewModel,
    private val deviceToken: String,
    private val accessToken: String,
    private val refreshToken: String?,
) {
    suspend fun invokeSuspend() {
        // setValue on this LiveData must run on the main thread, so invokeSuspend has to be
        // resumed there.
        val loading: MutableLiveData<Boolean> = viewModel.booleanEvents
        val preferenceManager: UserPreferences = viewModel.preferenceManager
        val subscriptionInfoInteractor: SubscriptionUseCase = viewModel.subscriptionInfoInteractor
        val pushScreenInteractor: ScreenAnimationNavigator = viewModel.pushScreenInteractor
        val popScreenInteractor: ScreenNavigator = viewModel.popScreenInteractor
        val experimentsInteractor: ExperimentsInteractor = viewModel.experimentsInteractor
        val setGlobalResultInteractor: GlobalResultPublisher = viewModel.setGlobalResultInteractor
        val purchaseResolver: SubscriptionRepository = viewModel.purchaseResolver
        val encryptedPrefs: SettingsStore = viewModel.encryptedPrefs
        val analyticsGateway: AnalyticsTracker = viewModel.analyticsGateway
        val purchaseScreenData: PurchaseScreenData = viewModel.purchaseScreenData
        loading.setValue(true)
        // The user ID must already be stored, or the !! throws.
        val userId: String = preferenceManager.getUserId()!!
        val device = Device(
            userId,  deviceToken,
            DeviceInfo(
                "1.99",
                "688",
                preferenceManager.getBrand(),
                preferenceManager.getCategory(),  ),
        )

        val vervData = VervData(
            device,
            TokenInfo(accessToken, refreshToken!!),

            )
        subscriptionInfoInteractor.saveVervData(vervData)

        try {
            val purchaseByPreferences = purchaseResolver.purchase()
            // This is true only for a non-standard subscriber who is neither saved locally nor in
            // dark mode.
            val isNotStandardSubscriber =
                AppUtils.isNotStandardSubscriber(purchaseByPreferences) &&
                        !preferenceManager.isSavedLocally() &&
                        !encryptedPrefs.isDarkMode()

            val hasContentAndTrainerChat = AppUtils.hasContentAndTrainerChat(purchaseByPreferences)
            // For example, that flag true without content-plus-chat access gives
            // setWifiOnly(true), while having content and chat always gives false.
            preferenceManager.setWifiOnly(!hasContentAndTrainerChat && isNotStandardSubscriber)
            // Analytics marks the user free when the debug flag is set and paid otherwise.
            val valueDebug = if (preferenceManager.isDebug()) "free" else "paid"
            analyticsGateway.setUserProperties(mapOf("user" to valueDebug))
            preferenceManager.setSkipIntro(AppUtils.hasTrainerChatOnly(purchaseByPreferences))
            preferenceManager.setSoundEnabled(hasContentAndTrainerChat)
            loading.setValue(false)
        } catch (billingException: BillingFailureException) {
            viewModel.loadFailedEvent.setValue(Unit)
            preferenceManager.setWifiOnly(true)
            analyticsGateway.setUserProperties(mapOf("user" to "free"))
            loading.setValue(false)
        } finally {
            // The result is published and the screen left even when the purchase check fails
            val purchaseResult = PurchaseResult(preferenceManager.isDebug())
            setGlobalResultInteractor.postResult(
                purchaseScreenData.paywallCallbackKey,
                purchaseResult
            )
            // isEnglishNonPremium is an extension from BasePurchaseViewModel's companion, and in
            // that case analytics is turned off before navigating.
            if (viewModel.isEnglishNonPremium()) {
                preferenceManager.setAnalyticsEnabled(false)
                // Home screen type B opens inside navigation and then animates in the course
                // intro, while every other case just closes the screen.
                if (experimentsInteractor.getMobileHomeScreenType() == HomeScreenType.TYPE_B) {
                    popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                    pushScreenInteractor.openScreenWithAnimation(OnboardingStep.COURSE_INTRO_START)
                } else {
                    viewModel.closeScreen()
                }
            } else {
                viewModel.closeScreen()
            }
        }
    }
}
