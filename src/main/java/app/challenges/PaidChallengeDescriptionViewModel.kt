/*
 * Drives the paid program landing screen. The constructor sets the button label, onCreate logs the
 * screen and registers a purchase-result listener, onStart launches FindChallengeRangeTask through
 * doWork, and onDestroy removes the listener. startChallengeIfNeeded moves the current challenge
 * level from NOT_STARTED to IN_PROGRESS, logging the start and writing a start time first. The
 * LiveData fields and single events feed the view, and this view model is handed to
 * FindChallengeRangeTask and ScreenResultListener, which can reach the interactors through its
 * public fields.
 */
package app.challenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeDescriptionItem
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.challengeTypeName
import com.google.android.exoplayer2.source.ads.a_2
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ChallengeInteractor
import app.interactors.ChallengesRepositoryHolder
import app.interactors.ContentProgressUpdater
import app.interactors.GlobalResultListener
import app.interactors.PaidChallengeLevelStatusUpdater
import app.interactors.PaidChallengeStore
import app.interactors.ReminderTask as ReminderNotificationSetup
import app.interactors.ReminderProgramNotifier
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator

class PaidChallengeDescriptionViewModel(
    val paidChallengesDescriptionScreenData: PaidChallengeDescriptionData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker,
    val getChallengeLevelStatusInteractor: ChallengeInteractor,
    val updateChallengeLevelStatusInteractor: PaidChallengeLevelStatusUpdater,
    val updateStartChallengeTimeInteractor: PaidChallengeStore,
    val setProgramDashboardStatusInteractor: ContentProgressUpdater,
    val setUpReminderProgramNotificationIfNeeded: ReminderNotificationSetup,
    val updateReminderProgramNotificationItem: ReminderProgramNotifier,
    val getChallengeLevelInteractor: ChallengesRepositoryHolder,
    val globalResultInteractor: GlobalResultListener,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider) : BaseViewModel() {

    val items: ArrayList<Any> = ArrayList()

    /**
     * The screen data's title serves as the challenge key.
     */
    val challengeKey: String = paidChallengesDescriptionScreenData.title

    /**
     * Stays null until it is assigned from outside; while it is null, startChallengeIfNeeded
     * returns without effect.
     */
    var challengeLevel: ChallengeLevel? = null

    val challengeType: ChallengeType = paidChallengesDescriptionScreenData.challengeType

    val closeEvent = SingleLiveEvent<Unit>()

    val descriptionItems = MutableLiveData<List<ChallengeDescriptionItem>>()

    val buttonText = MutableLiveData<String>()

    val buttonVisible = MutableLiveData<Boolean>()

    val toastEvent = SingleLiveEvent<String>()

    val proceedEvent = SingleLiveEvent<Boolean>()

    init {
        // Rendatia training and stop biting get the make-my-program label, and every other type gets
        // start challenge.
        buttonText.setValue(
            if (challengeType == ChallengeType.RENDATIA_TRAINING || challengeType == ChallengeType.STOP_BITING) {
                resourceManager.getString(R.string.btn_make_my_program)
            } else {
                resourceManager.getString(R.string.btn_start_challenge)
            }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        a_2.a(
            "program",
            challengeTypeName(challengeType),
            analyticsGateway,
            "screen_program_landing"
        )

        // onDestroy unregisters with the same key, so the two strings must stay equal or the
        // listener outlives the screen.
        globalResultInteractor.registerResultListener(
            "paid_challenges_description_result",
            "PurchaseResult",
            ScreenResultListener(this)
        )

    }

    override fun onDestroy(owner: LifecycleOwner) {
        globalResultInteractor.unregisterResultListener(
            "paid_challenges_description_result"
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every onStart, so the task is launched again each time the screen comes back to
        // the foreground.
        doWork(
            FindChallengeRangeTask(this, null)
        )
    }

    /**
     * Suspends while it reads the status and performs the writes. Calling it again after a start
     * does nothing, because the status is then no longer NOT_STARTED.
     */
    suspend fun startChallengeIfNeeded() {
        // Copies the property into a local, so the calls below all use one non-null level even if
        // the property is reassigned meanwhile.
        val challengeLevel = challengeLevel ?: return
        val status = getChallengeLevelStatusInteractor.fetchChallengeById(
            challengeLevel.challengeId
        )

        // Only NOT_STARTED continues; IN_PROGRESS or any other status leaves both tracking and
        // storage untouched.
        if (status != ChallengeLevelStatus.NOT_STARTED) {
            return
        }
        // The start event is logged before either write, so it is still sent if a later write
        // throws.
        analyticsGateway.trackEvent(
            "event_program_started",
            mapOf(
                "program" to challengeTypeName(challengeType)
            )
        )

        // Start time in Unix seconds
        val currentUnixTime = (System.currentTimeMillis() / 1000).toInt()
        // The start time is written before the status, so a throw here leaves the challenge
        // NOT_STARTED. For example, 1,700,000,000,000 ms becomes 1,700,000,000 s, which fits an
        // Int only up to 2,147,483,647.
        // The repository's updateChallengeProgress writes the level's start time (the DAO's
        // start-time update); PaidChallengeStore keeps its repository private.
        setProgramDashboardStatusInteractor.repository.updateChallengeProgress(
            challengeLevel.challengeId,
            currentUnixTime
        )
        updateChallengeLevelStatusInteractor.saveChallengeLevelStatus(
            challengeLevel.challengeId,
            ChallengeLevelStatus.IN_PROGRESS
        )
    }
}
