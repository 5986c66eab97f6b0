/*
 * Shows the congratulation screen at the end of a paid challenge. init picks a title and a
 * description once, from the program's ordinal, and onResume logs the screen with the program
 * name. onCompleteClicked emits closeEvent for the view to act on.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.paidChallengeProgramName
import f5.Router
import app.base.SingleLiveEvent
import r6.ChallengeCompleteScreenData
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
class ChallengeCompleteViewModel(
    private val screenData: ChallengeCompleteScreenData,
    private val preferences: Router,
    private val analytics: AnalyticsTracker,
    private val resources: ResourceProvider
) : BaseViewModel() {
    val closeEvent =
        SingleLiveEvent<Unit>()
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()

    init {
        // Texts are chosen by the program's position in its enum
        when (screenData.program.ordinal) {
            // Ordinals 0 to 2 share the generic texts. An ordinal above 4 matches no branch, so
            // title and description are never posted and observers see nothing.
            0, 1, 2 -> {
                title.postValue(resources.getString(R.string.congratulations_2))
                description.postValue(resources.getString(R.string.cong_description))
            }
            // Ordinals 3 and 4 share the same title and differ only in their description string.
            3 -> {
                title.postValue(resources.getString(R.string.congratulations_well_done))
                description.postValue(resources.getString(R.string.cong_description_rendatia_training))
            }
            4 -> {
                title.postValue(resources.getString(R.string.congratulations_well_done))
                description.postValue(resources.getString(R.string.cong_description_biting))
            }
        }
    }

    fun onCompleteClicked() {
        // Posted when the user taps the complete button, so the texts stay until then.
        closeEvent.postValue(Unit)
    }

    override fun onResume(owner: LifecycleOwner) {
        analytics.track("screen_challenge_congratulations", mapOf("program" to paidChallengeProgramName(screenData.program)))
    }
}
