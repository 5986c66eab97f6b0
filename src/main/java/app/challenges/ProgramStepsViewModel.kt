/*
 * Holds a challenge exercise's steps and the interactors that the screen's listeners use. The
 * steps are filled once from the screen arguments when the view model is built. Completing the
 * last step goes through LastStepCompletionContinuation, which reads the same arguments.
 */
package app.challenges

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.PaidChallengeItemStatusUpdater
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.weldalio.android.models.domain.ContentStepItem

class ProgramStepsViewModel(
        val programStepsScreenData: ChallengeScreenArgs,
        val popScreenInteractor: ScreenNavigator,
        val pushScreenInteractor: ScreenAnimationNavigator,
        val analyticsGateway: AnalyticsTracker,
        val updateChallengeItemStatusInteractor: PaidChallengeItemStatusUpdater,
) : BaseViewModel() {

    /**
     * Filled with setValue while the view model is built, so it must be created on the main
     * thread, and it holds the steps before any observer attaches.
     */
    val stepsLiveData = MutableLiveData<List<ContentStepItem>>().apply {
        setValue(programStepsScreenData.challengeItem.contentSteps)
    }

    val eventLiveData = SingleLiveEvent<Int>()

    /** The exercise being shown, under the name that the screen's listeners use. */
    val screenData: ChallengeScreenArgs get() = programStepsScreenData

    /** Marks the exercise done and closes the steps. */
    suspend fun completeLastStep() = LastStepCompletionContinuation(this).invokeSuspend()
}
