/*
 * Adapts one target object to three callback interfaces, and each method casts target to the type
 * it needs, so calling any method that does not match the target's real type throws
 * ClassCastException. get builds an item view model from a DogBehaviorItemFragment's level data,
 * onActivityResult resumes a returned video in a FirstSessionLearningFragment, and onComplete
 * forwards task completion to a PopupCallback.
 */
package app.ui.dogbehaviour

import android.app.Activity
import app.analytics.PopupCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionLearningFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FragmentCallbackAdapter(
    private val target: Any
) : app.provider.ObjectProvider<DogBehaviorItemViewModel>,
    ActivityResultCallback<ActivityResult>, OnCompleteListener<Any> {

    override fun get(): DogBehaviorItemViewModel = (target as DogBehaviorItemFragment).run {
        DogBehaviorItemViewModel(
            level.dogBehaviorItem
        )
    }

    override fun onActivityResult(result: ActivityResult): Unit =
        (target as FirstSessionLearningFragment).run {
            // Only an OK result with data restarts the video at the stored videoPosition, and a
            // missing content extra throws.
            if (result.resultCode == Activity.RESULT_OK) result.data?.let {
                contentAdapter?.setVideoPlaying(
                    it.getParcelableExtra<VideoContentItem>("content")!!, videoPosition
                )
            }
        }

    override fun onComplete(task: Task<Any>): Unit = (target as PopupCallback).onCompleted()
}
