package app.challenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ChallengeDataHolder
import app.interactors.ScreenAnimationNavigator
import com.weldalio.android.models.domain.ChallengeDataContainer

class ProgramsViewModel(
    val preferenceManager: UserPreferences,
    private val getChallengesInteractor: ChallengeDataHolder,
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
        // The spinner appears only when no list is loaded yet. With challenges already present,
        // the reload runs without it.
        challenges.value.let {
            if (it.isNullOrEmpty()) {
                showProgress.value = true
            }
        }
        // Loading runs on every start, so returning to the screen refreshes the list.
        doWork(LoadChallengesContinuation(this, null))
    }
}
