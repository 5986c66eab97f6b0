/*
 * Drives a course home screen: on creation it reports the user's body setting to analytics, and on
 * each resume, or after a purchase check, routeStartup picks one loader and runs it through
 * doWork. The view gets results and signals through the LiveData and event fields, some of which
 * are reachable under a second name. processPurchase writes subscription flags into preferences
 * and then routes; on a BillingFailureException it skips those flags and still routes. onStart
 * clears preferences and sends a main screen event, but only for a paused user who is not new.
 */
package app.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.billing.BillingFailureException
import app.helpers.AppUtils
import app.helpers.InternalLessonHelper
import app.helpers.ScreenResult
import app.interactors.CoursesInteractor
import app.interactors.DashboardTypeUseCase
import app.interactors.ExperimentsInteractor
import app.interactors.ReferralInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.SubscriptionInfoInteractor
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.HomeScreenType
import com.weldalio.android.models.domain.Setting
import com.weldalio.android.models.domain.SettingItem
import app.navigation.OnboardingStep

class CoursesViewModel(
    val coursesInteractor: CoursesInteractor,
    val prefs: UserPreferences,
    val referralInteractor: ReferralInteractor,
    val isEnabled: Boolean,
    val resourceManager: ResourceProvider,
    val todayInteractor: DashboardTypeUseCase,
    val experimentsInteractor: ExperimentsInteractor,
    val encryptedPrefs: SettingsStore,
    val subscriptionInfoInteractor: SubscriptionInfoInteractor,
    val internalLessonHelper: InternalLessonHelper,
    val analyticsGateway: AnalyticsTracker,
    val purchaseResolver: SubscriptionRepository,
    val pushScreenInteractor: ScreenAnimationNavigator
) : BaseViewModel() {
    /**
     * Init blocks and property initializers run in declaration order, so this block runs before
     * the fields below are set and may use only constructor properties. Each known body value maps
     * to one analytics value, e.g. "adult" gives "dog", and any other value gives "other".
     */
    init {
        val body = prefs.getBody()
        val bodyStr = when (body) {
            "adult" -> "dog"
            "puppy" -> "puppy"
            "noDog" -> "no_dog"
            else -> "other"
        }
        analyticsGateway.setUserProperties(mapOf("dog_parent" to bodyStr))
    }

    /**
     * savedState is the single slot behind both listState and layoutState, so writing either one
     * replaces what the other returns.
     */
    var savedState: Parcelable? = null
    val primaryCourses = MutableLiveData<CourseContainer>()
    val secondaryCourses = MutableLiveData<CourseContainer>()
    val titleEvent = SingleLiveEvent<String>()
    val openEvent = SingleLiveEvent<Unit>()
    val contentItems = MutableLiveData<List<ContentItem>>()
    val loadEvent = SingleLiveEvent<Unit>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val boolEvent = SingleLiveEvent<Boolean>()
    /** The problem card's click: true for the new-puppy card (its FAQ), false for the problem list. */
    val currentTab = SingleLiveEvent<Boolean>()
    val dismissEvent = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<String>()
    val finishEvent = SingleLiveEvent<Unit>()
    val openLessonEvent = SingleLiveEvent<Unit>()
    val openCourseEvent = SingleLiveEvent<Unit>()
    val lessonEvent = SingleLiveEvent<ScreenResult>()
    val dialogEvent = SingleLiveEvent<Unit>()
    // The names that the loaders and the list callbacks use for the members above
    val loading get() = boolEvent
    val errorLiveData get() = messageEvent
    val message = SingleLiveEvent<String>()
    val dashboardTypeUseCase get() = todayInteractor
    // The training-technique (VPN) row of the course list shows until it has been shown.
    val isTrainingTechniqueEnabled get() = !prefs.isVpnShowed()
    val analytics get() = analyticsGateway
    var listState: Parcelable?
        get() = savedState
        set(value) { savedState = value }
    var layoutState: Parcelable?
        get() = savedState
        set(value) { savedState = value }

    suspend fun processPurchase() {
        try {
            val subscriptions = purchaseResolver.purchase()
            val isNotStandardUser = AppUtils.isNotStandardSubscriber(subscriptions)
            // isStandard holds only when neither isSavedLocally nor encryptedPrefs.isDarkMode is
            // set. With content and trainer chat, setWifiOnly gets false; otherwise it gets
            // isNotStandardUser && isStandard, e.g. a non-standard subscriber with both flags
            // unset gives true.
            val isStandard = !prefs.isSavedLocally() && !encryptedPrefs.isDarkMode()
            val hasContentAndTrainerChat = AppUtils.hasContentAndTrainerChat(subscriptions)
            prefs.setWifiOnly(
                if (hasContentAndTrainerChat) false else isNotStandardUser && isStandard
            )
            prefs.setSkipIntro(AppUtils.hasTrainerChatOnly(subscriptions))
            prefs.setSoundEnabled(hasContentAndTrainerChat)
            prefs.setPrivacyAccepted(prefs.isDebug())
            routeStartup()
        } catch (e: BillingFailureException) {
            prefs.setPrivacyAccepted(prefs.isDebug())
            routeStartup()
        }
    }

    fun routeStartup() {
        // The sound flag in encryptedPrefs acts as a one-time switch: it is cleared before the
        // link login runs, so the next call, such as the one from onResume, takes the else branch.
        if (encryptedPrefs.isSoundEnabled()) {
            encryptedPrefs.setSoundEnabled(false)
            doWork { CoursesLogInWithLinkCoroutine() }
        } else {
            // The first match wins. Type B with "en" loads the new home course, and any other
            // language loads the course unless isSilent is set. Everything else loads content,
            // e.g. "en" without type B, or a silent user in another language.
            when {
                experimentsInteractor.getHomeScreenParams() == HomeScreenType.TYPE_B && resourceManager.getString(
                    R.string.language
                ) == "en" ->
                    doWork { loadNewHomeCourse() }

                resourceManager.getString(R.string.language) != "en" && !prefs.isSilent() ->
                    doWork { loadCourse() }

                else ->
                    doWork { loadContent() }
            }
        }
    }

    /** A setting card of the home list: the gift card opens the gift offer, as the welcome card does. */
    fun onSettingItemClicked(item: SettingItem) {
        // Only the gift type reacts; this method ignores every other setting type.
        if (item.type == Setting.GIFT) {
            analyticsGateway.trackAction("click_today_sendGiftCard")
            pushScreenInteractor.openScreen(OnboardingStep.WELCOME_OFFER)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (prefs.isPaused() && !prefs.isNew()) {
            prefs.clearAll()
            doWork { SendMainScreenEventCoroutine() }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        routeStartup()
    }

}
