/*
 * View model for the session-complete screen. It holds the screen data and the services the click
 * listeners use, along with the LiveData and single-shot events those listeners set. The network
 * state is read once at construction, and screen analytics run on every resume.
 */
package sessioncomplete

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import app.interactors.ScreenNavigator

class SessionCompleteViewModel(
    connectionUtils: NetworkMonitor,
    val screenData: SessionCompleteScreenData,
    val analyticsGateway: AnalyticsTracker,
    val preferenceManager: UserPreferences,
    val popScreenInteractor: ScreenNavigator,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    val giftCardSent = SingleLiveEvent<Unit>()
    val networkAvailable = MutableLiveData<Boolean>()
    val rateUsEvent = SingleLiveEvent<Unit>()
    val ratingSubmitted = MutableLiveData<Unit>()
    val ratingEmptyEvent = SingleLiveEvent<Unit>()
    val showFeedbackPrompt = MutableLiveData<Boolean>()

    init {
        // Network availability is sampled once here and is not updated again by this class.
        networkAvailable.value = connectionUtils.isNetworkAvailable()
    }

    /**
     * Runs on every resume, so the screen event is logged each time the screen returns to the
     * foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        val courseName = AppUtils.getCourseKey(screenData.courseId)
        analyticsGateway.trackScreen("screen_1LessonCompleted", mapOf("course" to courseName))
        preferenceManager.run {
            // On each resume where isReady() is true, sync is switched off and a referral action
            // is tracked.
            if (isReady()) {
                setSyncEnabled(false)
                analyticsGateway.trackAction("click_referral_invite_sent")
            }
        }
    }


}
