/*
 * Holds the day details screen's data and the interactors that ChallengeCompleteClickCoroutine
 * reaches through this view model, which is why they are public. It logs a screen event on each
 * resume and starts the completion work from saveProgress.
 */
package app.challenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ChallengeInteractor
import app.interactors.ContentProgressUpdater
import app.interactors.GlobalResultPublisher
import app.interactors.PaidChallengeItemStatusUpdater
import app.interactors.PaidChallengeLevelStatusUpdater
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.challengeTypeName

class ChallengeDetailsViewModel(
    val challengeDetailsScreenData: ChallengeDetailsScreenData,
    val updateChallengeLevelStatusInteractor: PaidChallengeLevelStatusUpdater,
    val updateChallengeItemStatusInteractor: PaidChallengeItemStatusUpdater,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker,
    val getChallengeLevelStatusInteractor: ChallengeInteractor,
    val setProgramDashboardStatusInteractor: ContentProgressUpdater,
    val setGlobalResultInteractor: GlobalResultPublisher
) : BaseViewModel() {

    val contentItemsLiveData = MutableLiveData<List<ContentItem>>()

    /**
     * Backing store for videoListPosition; it starts at 0.
     */
    var pendingStep: Int = 0

    /**
     * Starts out holding the day's title from the screen data.
     */
    val dayLiveData = MutableLiveData<String>().apply {
        value = challengeDetailsScreenData.item.challengeTitle
    }

    override fun onResume(owner: LifecycleOwner) {
        // Sent on every resume, not only the first, with "Day " stripped from the title.
        analyticsGateway.trackEvent(
            "screen_challenge_day",
            mapOf(
                "day" to challengeDetailsScreenData.item.challengeTitle.replace("Day ", ""),
                "program" to challengeDetailsScreenData.challengeType.challengeTypeName()
            )
        )
    }

    // The program day screen's names: the position of the video that plays full
    // screen, and the day's completion with the stars given.
    var videoListPosition: Int
        get() = pendingStep
        set(value) {
            // Reads and writes both go to pendingStep, so the two names always hold the same
            // value.
            pendingStep = value
        }

    fun saveProgress(stars: Float) {
        // The coroutine is given this view model and reads the screen data and interactors from
        // it.
        doWork { ChallengeCompleteClickCoroutine(this@ChallengeDetailsViewModel, stars).run() }
    }
}
