/*
 * Drives the landing screen of a paid program. The button label is fixed at construction from the
 * challenge type, while every onStart launches loadDescription with this model to fill the
 * screen's state. Between onResume and onPause, a PurchaseResultListener is registered under a
 * result key that onPause clears. startChallengeIfNotStarted moves the current level from
 * NOT_STARTED to IN_PROGRESS, scheduling its start first.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ChallengeDescriptionItem
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.paidChallengeProgramName
import f5.ChallengeRepository
import f5.ChallengeScheduler
import f5.ContentRepository
import f5.DayStore
import f5.LevelRepository
import f5.ProgramSettingsStore
import f5.ProgressStore
import f5.ReminderStore
import f5.ResultManager
import f5.Router
import n4.SingleLiveEvent
import r6.PaidChallengesDescriptionScreenData
import r6.PurchaseResultListener
import r6.loadDescription
import s4.AnalyticsTracker
import s4.AppConfig
import s4.UserSettings

class PaidChallengesDescriptionViewModel(
    val screenData: PaidChallengesDescriptionScreenData,
    private val programRepository: ContentRepository,
    private val preferences: Router,
    private val analytics: AnalyticsTracker,
    private val levelRepository: LevelRepository,
    private val challengeRepository: ChallengeRepository,
    private val scheduler: ChallengeScheduler,
    private val reminderStore: ReminderStore,
    private val userStore: ProgramSettingsStore,
    private val progressStore: ProgressStore,
    private val dayStore: DayStore,
    private val resultManager: ResultManager,
    private val purchaseHelper: UserSettings,
    private val resources: AppConfig
) : BaseViewModel() {

    val closeEvent = SingleLiveEvent<Unit>()
    val descriptionItems = MutableLiveData<List<ChallengeDescriptionItem>>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val programTitle = screenData.programTitle
    val challengeType = screenData.challengeType
    val buttonText = MutableLiveData<String>()
    val buttonVisible = MutableLiveData<Boolean>()
    val navigationEvent =
        SingleLiveEvent<String>()
    val pendingItems = arrayListOf<Any>()
    /**
     * Starts as null. While it is null, startChallengeIfNotStarted returns at once without
     * touching any repository.
     */
    var currentLevel: ChallengeLevel? = null

    init {
        // Only the stop-biting and rendatia-training types get the "make my program" label. Every
        // other type gets "start challenge".
        buttonText.postValue(
            when (challengeType) {
                ChallengeType.STOP_BITING, ChallengeType.RENDATIA_TRAINING -> resources.getString(R.string.btn_make_my_program)
                else -> resources.getString(R.string.btn_start_challenge)
            }
        )
    }

    /**
     * Proceeds only when currentLevel is set and its stored status is NOT_STARTED. Any other
     * status, including IN_PROGRESS, makes it return, so once the new status is saved, later calls
     * do nothing for that level.
     */
    suspend fun startChallengeIfNotStarted() {
        // Copying the property into a local val keeps one level for the whole call, even if the
        // property is reassigned while the function is suspended.
        val currentLevel = currentLevel ?: return
        val status = levelRepository.getLevelStatus(currentLevel.id)

        if (status != ChallengeLevelStatus.NOT_STARTED) {
            return
        }

        analytics.track("event_program_started", mapOf("program" to paidChallengeProgramName(challengeType)))
        // Epoch seconds truncated to Int, e.g. 5_999 ms gives 5. Int holds values up to
        // 2_147_483_647.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        scheduler.scheduleStart(
            currentLevel.id,
            timestamp
        )
        // The status is written after scheduling, so if scheduleStart throws, the level stays
        // NOT_STARTED and a later call tries again.
        challengeRepository.setLevelStatus(
            currentLevel.id, ChallengeLevelStatus.IN_PROGRESS
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every start, not only the first, so coming back to the screen loads the
        // description again.
        launchWork(loadDescription(this))
    }

    override fun onResume(owner: LifecycleOwner) {
        analytics.track("screen_program_landing", mapOf("program" to paidChallengeProgramName(challengeType)))
        val resultListener = PurchaseResultListener(this)
        // This key must match the one cleared in onPause.
        resultManager.setResultListener(
            "paid_challenges_description_result",
            "PurchaseResult",
            resultListener
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        resultManager.clearResult("paid_challenges_description_result")
    }
}
