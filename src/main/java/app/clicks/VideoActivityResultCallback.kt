/*
 * Receives the video player's activity result and marks the returned video as playing in the
 * fragment's content adapter.
 */
package app.clicks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment

class VideoActivityResultCallback(private val fragment: HealthCareDetailFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Cancelled results and results without data are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val adapter = fragment.contentInteractor
                // A missing content extra throws here. contentInteractor must already have been
                // set by the adapter setup.
                val video = data.getParcelableExtra<VideoContentItem>("content")!!
                adapter.setVideoPlaying(
                    video,
                    fragment.viewModel.selectedIndex
                )
            }
        }
    }
}
