/*
 * Holds the texts and analytics for the challenge-completed screen. The constructor picks a title
 * and description from the challenge type once, and onCreate reports the screen view with the
 * program name. closeEvent is exposed for the view but never fired here.
 */
package app.challenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.models.domain.challengeTypeName
import com.google.android.exoplayer2.source.ads.a_2
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ScreenNavigator

class ChallengeCompleteViewModel(
    val challengeCompleteScreenData: ChallengeCompleteScreenData,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker,
    val resourceManager: ResourceProvider
) : BaseViewModel() {

    val closeEvent = SingleLiveEvent<Unit>()

    val titleText = MutableLiveData<String>()

    val descriptionText = MutableLiveData<String>()

    init {
        // The first three challenge types share the generic texts
        when (challengeCompleteScreenData.challengeType.ordinal) {
            0, 1, 2
             -> {
                titleText.setValue(
                    resourceManager.getString(R.string.congratulations_2)
                )

                descriptionText.setValue(
                    resourceManager.getString(R.string.cong_description)
                )
            }
            4 -> {
                titleText.setValue(
                    resourceManager.getString(R.string.congratulations_well_done)
                )

                descriptionText.setValue(
                    resourceManager.getString(R.string.cong_description_biting)
                )
            }
            3 -> {
                titleText.setValue(
                    resourceManager.getString(R.string.congratulations_well_done)
                )
                descriptionText.setValue(
                    resourceManager.getString(R.string.cong_description_rendatia_training)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        // Passes the screen name, and the program name from challengeTypeName, together with the
        // analytics tracker; it runs each time onCreate is called.
        a_2.a(
            "program",
            challengeTypeName(challengeCompleteScreenData.challengeType),
            analyticsGateway,
            "screen_challenge_congratulations"
        )

    }
}
