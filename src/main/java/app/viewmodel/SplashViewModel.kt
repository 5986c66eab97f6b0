/*
 * Decides where the app goes after the splash screen and opens that screen through
 * pushScreenInteractor. The init block runs at construction: it records a first-open user property
 * and adjusts prefs flags. onCreate then sets the language, registers a promo-result listener and
 * hands a callback to pushTokenResolver. onDestroy removes that listener under the same key.
 * proceedOnStart does the routing: it may stop early at the promo screen or inside navigation;
 * otherwise it reads the onboarding experiment and calls navigateToOnboarding, which maps each
 * onboarding type to its own start step and screen data.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.DeviceInfo2
import app.analytics.NameProvider
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.ResultListener
import app.ui.dogbehaviour.ItemSelectionHandler
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.data.dao.LessonDao
import app.helpers.updateFeedingLanguage
import app.interactors.ChallengeUnlockScheduler
import app.interactors.ConversationDataHandleInteractor
import app.interactors.ExperimentsInteractor
import app.interactors.GlobalResultListener
import app.interactors.ScreenAnimationNavigator
import app.interactors.SubscriptionInfoInteractor
import app.interactors.SystemHolder
import app.interactors.WorkoutRepositoryHolder
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData
import app.onboarding4.OnboardingEScreenData
import app.onboarding5.OnboardingKScreenData
import app.onboarding6.OnboardingPaywallData
import app.trainer.TrainerNotificationHandler
import com.weldalio.android.R
import com.weldalio.android.models.domain.OnboardingType
import lorlaren.LorlaRenScreenData

/**
 * isInsideNavigation and daysPassed are plain constructor parameters, not properties, and only
 * init reads them.
 */
class SplashViewModel(
    val globalResultInteractor: GlobalResultListener,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val subscriptionInfoInteractor: SubscriptionInfoInteractor,
    val connectionUtils: NetworkMonitor,
    val isApplicationAfterUpdateInteractor: SystemHolder,
    val prefs: UserPreferences,
    internal val experimentsInteractor: ExperimentsInteractor,
    internal val analyticsGateway: AnalyticsTracker,
    val lessonDao: LessonDao,
    private val resourceManager: ResourceProvider,
    val encryptedPrefs: SettingsStore,
    internal val purchaseResolver: SubscriptionRepository,
    internal val advertisingIdClientResolver: NameProvider,
    internal val pushTokenResolver: ResultListener,
    internal val dynamicLinkResolver: DeviceInfo2,
    internal val notificationTurnOffForPaidUsersHandler: TrainerNotificationHandler,
    internal val loadWorkoutContentInteractor: WorkoutRepositoryHolder,
    internal val conversationDataHandleInteractor: ConversationDataHandleInteractor,
    internal val updateProgramsStatusIfNeededInteractor: ChallengeUnlockScheduler,
    isInsideNavigation: Boolean,
    daysPassed: Int,
) : BaseViewModel() {

    val unitEvents = SingleLiveEvent<Unit>()

    suspend fun proceedOnStart(
        isFirstRun: Boolean,
    ) {
        // When locked, terms acceptance is reset. In debug the flow then ends on the promo action
        // screen with a slide animation; otherwise it goes on to the checks below.
        if (prefs.isLocked()) {
            prefs.setTermsAccepted(false)
            if (prefs.isDebug()) {
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.PROMO_ACTION,
                    animationType = AnimationType.SLIDE
                )
                return
            }
        }

        // A last sync of 0 with isSilent() false turns haptics off, and the flow still continues.
        if (prefs.getLastSync() == 0L && !prefs.isSilent()) {
            prefs.setHapticsEnabled(false)
        }

        if (prefs.isOptedOut()) {
            // Any count of 0 or more passes this check. An opted-out user with such a count goes
            // inside navigation and returns before the experiment is loaded.
            if (prefs.getSessionCount() >= 0) {
                prefs.setPrivacyAccepted(isFirstRun)
                prefs.setNewsletter(false)
                // Last seen becomes one more than the last sync value, e.g. 41 becomes 42.
                prefs.setLastSeen(prefs.getLastSync() + 1L)
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.INSIDE_NAVIGATION
                )
                return
            }
        }

        // navigateToOnboarding sets the same flag again, so calling it directly still leaves the
        // newsletter flag true.
        prefs.setNewsletter(true)
        val experiment = experimentsInteractor.loadOnboardingType()
        val experimentType = experiment.type
        // The experiment report is sent only when isGranted() is true, after prefs.reload().
        // Navigation below happens either way.
        if (prefs.isGranted()) {
            prefs.reload()
            // Report which onboarding and paywall variants were chosen
            val aB_INFOS =
                mapOf(
                    "onboarding" to experimentType.key,
                    "paywallTest" to experimentsInteractor.getExperimentString()
                )
            analyticsGateway.trackScreen("event_onboarding_splash", aB_INFOS)
        }
        navigateToOnboarding(experimentType)
    }

    /**
     * Each OnboardingType has its own start step and screen-data class. All of them carry the type
     * key and experimentsInteractor.getExperimentString(), and E, L and N also take a fixed label
     * string as their first argument. Because the when is exhaustive, a new OnboardingType needs a
     * branch here before it compiles.
     */
    fun navigateToOnboarding(onboardingVariant: OnboardingType) {
        prefs.setNewsletter(true)
        val experiment = onboardingVariant.key
        when (onboardingVariant) {
            OnboardingType.Normal -> {
                val experimentData = OnboardingScreenData(
                    experiment,
                    experimentsInteractor.getExperimentString()
                )
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.START_ONBOARDING,
                    experimentData
                )
            }
            OnboardingType.E -> {
                val experimentData = OnboardingEScreenData(
                    "OnboardingEScreenData",
                    experiment,
                    experimentsInteractor.getExperimentString()
                )
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.START_ONBOARDING_E,
                    experimentData
                )
            }
            OnboardingType.K -> {
                val experimentData = OnboardingKScreenData(
                    experiment,
                    experimentsInteractor.getExperimentString()
                )

                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ONBOARDING_K_FIRST,
                    experimentData
                )
            }
            OnboardingType.L -> {
                val lorlaRenScreenDataData =
                    LorlaRenScreenData(
                        "LorlaRenScreenData",
                        experiment,
                        experimentsInteractor.getExperimentString()
                    )
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ONBOARDING_L_FIRST,
                    lorlaRenScreenDataData
                )
            }
            OnboardingType.N -> {
                val onboardingNScreenData =
                    OnboardingPaywallData(
                        "OnboardingNScreenData",
                        experiment,
                        experimentsInteractor.getExperimentString()
                    )
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ONBOARDING_N_FIRST,
                    onboardingNScreenData
                )
            }
        }.exhaustive
    }

    override fun onCreate(owner: LifecycleOwner) {
        val text = resourceManager.getString(R.string.language)
        prefs.updateFeedingLanguage(text)

        // The listener is built with this view model, so results delivered under the key can act
        // on it until onDestroy unregisters it.
        val listener = SplashSubscribeCallback(this)

        // Listen for the result delivered under the promo action key
        globalResultInteractor.registerResultListener(
            "promo_action_key",
            "PromoActionResult", listener
        )

        // The push token's callback saves the defaults and the avatar, then makes the start-up requests.
        pushTokenResolver.onResult(ItemSelectionHandler(1, this))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Uses the same key registered in onCreate; changing one without the other leaves the
        // listener registered.
        globalResultInteractor.unregisterResultListener("promo_action_key")
    }

    init {
        // daysPassed is sent as a string user property only when isTrialActive() is true; e.g. 3
        // becomes "3". Tips are dismissed in the same case.
        if (prefs.isTrialActive()) {
            val timeFromFirstOpen = daysPassed.toString()

            val userProperties = mapOf(
                "custom_first_open_time" to timeFromFirstOpen
            )
            analyticsGateway.setUserProperties(userProperties)

            prefs.dismissTips()
        }

        if (isInsideNavigation) {
            prefs.markShown()
        }

        // Runs on every construction, whatever the flags above.
        prefs.setShowOnboarding(false)
    }
}
