/*
 * Holds the programs screen's state. On each start it reports the screen name through
 * analyticsGateway and raises the loading flag if no challenges are held yet. It then runs
 * LoadChallengesContinuation inside doWork to load them.
 */
package app.challenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ChallengeDataHolder
import app.interactors.ScreenAnimationNavigator
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ChallengeDataContainer

class ProgramsViewModel(
    val preferenceManager: UserPreferences,
    val challengesInteractor: ChallengeDataHolder,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker,
) :
    BaseViewModel() {

    val refreshEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val challenges: MutableLiveData<List<ChallengeDataContainer>> =
        MutableLiveData()
    val visibilityEvent = SingleLiveEvent<Boolean>()


    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackError("screen_programs", null)
        // Only an unset or empty list raises the flag, so a start with challenges already loaded
        // leaves the spinner state unchanged.
        challenges.value.let {
            if (it.isNullOrEmpty()) {
                booleanEvents.value = true
            }
        }
        // The continuation receives this view model and is started again on every onStart, not
        // only the first.
        doWork { LoadChallengesContinuation(this@ProgramsViewModel).invokeSuspend() }
    }

    // The programs screen's progress text and list position, and its avatar's tap,
    // which opens the profile.
    val progress = MutableLiveData<String>()
    val scrollPosition = MutableLiveData<Int>()

    /**
     * Opens the profile through pushScreenInteractor using the PROFILE onboarding step.
     */
    fun onAvatarClicked() {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE)
    }

    /** The loading state that the screen's spinner shows: true while the list loads. */
    val loading get() = booleanEvents
}
