/*
 * Handles the return from the full-screen video. Only an OK result with data is used: its content
 * item's lastPosition becomes the fragment's playbackPosition. When a player exists, playback
 * resumes at that position in window 0 with playWhenReady set.
 */
package app.ui.dogbehaviour

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment

class DogBehaviorVideoResultListener(val fragment: DogBehaviorContentFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK || result.data == null) return
        fragment.playWhenReady = true
        // Both !! throw when an OK intent lacks a content extra.
        result.data!!.getParcelableExtra<VideoContentItem>("content")!!.run {
            fragment.playbackPosition = lastPosition
        }
        fragment.player?.let {
            it.playWhenReady = true
            it.seekTo(0, fragment.playbackPosition)
        }
    }
}
