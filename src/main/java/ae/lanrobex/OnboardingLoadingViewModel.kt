package ae.lanrobex

import app.helpers.AppUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import app.interactors.CoursesInteractor
import app.interactors.ExperimentsInteractor
import app.interactors.FirstSessionStateInteractor
import app.interactors.SubscriptionUseCase
import app.interactors.WorkoutCompleteUseCase
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutType
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.resource.ResultStatus as ResourceStatus
import app.billing.BillingFailureException
import app.analytics.AnalyticsTracker
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.UserPreferences
import app.onboarding6.OnboardingPaywallData

class OnboardingLoadingViewModel(
    onboardingNScreenData: OnboardingPaywallData,
    private val coursesInteractor: CoursesInteractor,
    val prefs: UserPreferences,
    val encryptedPrefs: SettingsStore,
    val subscriptionInfoInteractor: SubscriptionUseCase,
    val analyticsGateway: AnalyticsTracker,
    private val purchaseResolver: SubscriptionRepository,
    private val saveCompletedSessionParamsInteractor: FirstSessionStateInteractor,
    private val completeWorkoutInteractor: WorkoutCompleteUseCase,
    val experimentsInteractor: ExperimentsInteractor
) : BaseViewModel() {

    /**
     * loadingResult turns true only when finishLoading has run and this flag is already true.
     * Neither flag is reset here.
     */
    var sessionsLoaded = false
    var loadingFinished = false
    val loadingResult = MutableLiveData<Boolean>()
    val loadingEvents = SingleLiveEvent<Unit>()

    suspend fun sendCompleteWorkout() {
        val body = prefs.getDogParentType()
        // 40 for "adult" and 39 for every other body, including "puppy" and unknown values.
        val param = (if (body == "adult") 40 else 39)
        saveCompletedSessionParamsInteractor.saveFirstSessionState(Triple(param, 0, 0L))
        // For a body other than "adult" or "puppy", only the first-session state is saved, and no
        // workout completion.
        val workoutId = when (body) {
            "adult" -> WorkoutType.ADULT
            "puppy" -> WorkoutType.PUPPY
            else -> null
        }
        workoutId?.let {
            completeWorkoutInteractor.saveWorkoutComplete(
                WorkoutCompleteItem(
                    lastCompleteTimeInMillis = 0,
                    workoutType = it,
                    dayComplete = 0
                )
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_show_onboarding_loading")
    }

    suspend fun handleOnboardingType(isFirstOnboarding: Boolean) {
        // Courses are fetched even when isFirstOnboarding is false. The result is then ignored.
        val result = coursesInteractor.fetchCourses(prefs.courseId, includeLockedCourses = true)
        val onboarding = experimentsInteractor.loadOnboardingType()
        val onboardingType = onboarding.type
        if (isFirstOnboarding) {
            // Any status other than SUCCESS or ERROR leaves loading unfinished and emits nothing.
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    // only the third onboarding type always resets the privacy acceptance
                    when (onboardingType.ordinal) {
                        2 -> prefs.setPrivacyAccepted(false)
                        else -> prefs.setPrivacyAccepted(prefs.isDebug())
                    }
                    finishLoading()
                }
                // On error, finishLoading is never called, so loadingResult stays unset.
                ResourceStatus.ERROR -> stringEvents.value = result.message
                else -> Unit
            }
        }
    }

    suspend fun resolvePurchaseStatus(timestamp: Long) {
        try {
            // query purchases
            val purchases = purchaseResolver.purchase()
            // check if user has no valid standard subscription and it's not local user
            val freeUser =
                AppUtils.isNotStandardSubscriber(purchases) && !prefs.isSavedLocally() && !encryptedPrefs.isDarkMode()
            // check if user has paid version
            val paid = AppUtils.hasContentAndTrainerChat(purchases)
            // set wifi preference
            prefs.setWifiOnly(!paid && freeUser)
            // track user property
            val propertyValue = if (prefs.isDebug()) "free" else "paid"
            analyticsGateway.setUserProperties(mapOf("user" to propertyValue))
            // This is set on every successful query, so a later query that finds no
            // trainer-chat-only purchase clears it again.
            val skipIntro = AppUtils.hasTrainerChatOnly(purchases)
            prefs.isSkipIntroductoryOnboarding = skipIntro
            // enable audio if user is paid user
            prefs.setSoundEnabled(paid)
            // check onboarding type there
            val onboardingType = experimentsInteractor.loadOnboardingType().type
            // the fourth and fifth onboarding types leave the privacy acceptance untouched here
            when (onboardingType.ordinal) {
                0, 1 -> prefs.setPrivacyAccepted(prefs.isDebug())
                2 -> prefs.setPrivacyAccepted(false)
            }
            finishLoading()
        } catch (e: BillingFailureException) {
            // purchase query failed, so the user is treated as free
            analyticsGateway.setUserProperties(mapOf("user" to "free"))
            val onboardingType = experimentsInteractor.loadOnboardingType().type
            when (onboardingType.ordinal) {
                2 -> prefs.setPrivacyAccepted(false)
                else -> prefs.setPrivacyAccepted(prefs.isDebug())
            }
            finishLoading()
        }
    }

    /** The final screen of variant Normal reads the log-in event and the result under these names. */
    val finishEvent: SingleLiveEvent<Unit> get() = loadingEvents
    val readyState: MutableLiveData<Boolean> get() = loadingResult

    /**
     * Variant Normal's final screen has no animation to report its end: loading runs, and the
     * screen stays up for at least [finalScreenMillis] before the flow may go on.
     */
    fun loadData() {
        doWork { LoadDataLambda(this@OnboardingLoadingViewModel)() }
        doWork {
            delay(finalScreenMillis)
            onAnimationFinished()
        }
    }

    val finalScreenMillis = 5000L

    /**
     * The preparing animation has played: the session count grows by one, haptics are turned on,
     * and the flow goes on once loading has finished too.
     */
    fun onAnimationFinished() {
        prefs.setLastSeen(prefs.getLastSync() + 1)
        prefs.setHapticsEnabled(true)
        sessionsLoaded = true
        if (loadingFinished) loadingResult.postValue(true)
    }

    // finish flow if sessions is loaded
    fun finishLoading() {
        loadingFinished = true
        // LiveData.setValue must be called on the main thread.
        if (sessionsLoaded) loadingResult.value = true
    }
}
