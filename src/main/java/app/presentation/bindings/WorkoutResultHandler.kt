package app.presentation.bindings

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutContentFragment

/**
 * The workout content screen's activity-result callback; target must be a WorkoutContentFragment.
 * (The remote-config task continuation merged in from the Firebase library is not the app's and
 * is left out.)
 */
class WorkoutResultHandler(val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as WorkoutContentFragment
        // Cancelled results, missing data or a not-yet-created adapter are ignored. A missing
        // "content" extra still throws.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val adapter = fragment.workoutAdapter ?: return
            val videoContentItem = data.getParcelableExtra<VideoContentItem>("content")!!
            adapter.playVideo(videoContentItem, fragment.viewModel.selectedPosition)
        }
    }
}
