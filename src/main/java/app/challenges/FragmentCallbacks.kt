/*
 * Bundles two callbacks for screen fragments. As an ObjectProvider it builds a TrainingViewModel
 * from a TrainingWithoutTabsFragment's components. As an activity-result callback it passes a
 * returned video item to a ChallengeDetailsFragment's pending item. Each entry point casts the
 * fragment to its own type, so one instance can serve only one of the two roles.
 */
package app.challenges

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.listeners.BaseScreenFragment
import app.viewmodel.TrainingViewModel
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeDetailsFragment
import app.provider.ObjectProvider
class FragmentCallbacks(
    private val fragment: BaseScreenFragment
) : ObjectProvider<Any>, ActivityResultCallback<ActivityResult> {
    override fun `get`(): Any {
        return TrainingViewModel(
            (this.fragment as TrainingWithoutTabsFragment).trainingsComponent,
            (this.fragment as TrainingWithoutTabsFragment).prefs,
            (this.fragment as TrainingWithoutTabsFragment).analyticsComponent,
            (this.fragment as TrainingWithoutTabsFragment).preferencesComponent
        )
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        val challengeDetailsFragment = this.fragment as ChallengeDetailsFragment
        // -1 is Activity.RESULT_OK. A cancelled result, a result without data or no pending item
        // leaves everything unchanged.
        if (activityResult.resultCode == -1) {
            val data = activityResult.data
            if (data != null) {
                val pendingItem = challengeDetailsFragment.pendingItem
                if (pendingItem != null) {
                    // An OK result must carry a content extra, or the !! throws.
                    val videoItem = data.getParcelableExtra<VideoContentItem>("content")!!
                    pendingItem.updateVideoState(videoItem, challengeDetailsFragment.viewModel.pendingStep)
                }
            }
        }
    }
}
