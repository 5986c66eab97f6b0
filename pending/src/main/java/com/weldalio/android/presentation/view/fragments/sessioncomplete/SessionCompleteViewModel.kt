/*
 * Backs the screen shown after a session completes. It posts network availability once when
 * created, clears and reports a pending referral-invite flag from user preferences on pause, and
 * sends a screen event naming the course on each resume.
 */
package com.weldalio.android.presentation.view.fragments.sessioncomplete

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import app.base.SingleLiveEvent
import f5.Router
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.NetworkMonitor
import app.analytics.UserPreferences
import sessionscreens.SessionCompleteScreenData
import utils.getCourseAnalyticsName

class SessionCompleteViewModel(
    networkMonitor: NetworkMonitor,
    private val sessionData: SessionCompleteScreenData,
    private val analytics: AnalyticsTracker,
    private val userPreferences: UserPreferences,
    private val networkSource: Router,
    private val errorSource: ResourceProvider
) : BaseViewModel() {

    val showReferralSent = SingleLiveEvent<Unit>()
    val networkAvailable = MutableLiveData<Boolean>()
    val openReferral = SingleLiveEvent<Unit>()
    val openNext = MutableLiveData<Unit>()
    val closeScreen = SingleLiveEvent<Unit>()
    val referralSent = MutableLiveData<Boolean>()

    init {
        // This is read only once, at construction, so later network changes are not posted by this
        // class.
        networkAvailable.postValue(networkMonitor.isNetworkAvailable())
    }

    override fun onPause(owner: LifecycleOwner) {
        // Clearing the flag here means each sent invite leads to one click_referral_invite_sent
        // event, even across repeated pauses.
        if(userPreferences.isReferralInviteSent()) {
            userPreferences.setReferralInviteSent(false)
            analytics.logEvent("click_referral_invite_sent")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        analytics.sendEvent("screen_1LessonCompleted", mapOf("course" to getCourseAnalyticsName(sessionData.course)))
    }
}
