/*
 * Handles the result of an activity launched from a program article screen. On RESULT_OK, when the
 * result carries data and the fragment's adapter exists, it marks the returned video as playing at
 * the article view model's current position.
 */
package app.challenges

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramArticleDetailsFragment

class VideoResultCallback(val fragment: ProgramArticleDetailsFragment) :
    ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      val data = result.data
      if (data != null) {
        val adapter = fragment.adapter
        if (adapter != null) {
          // A result that lacks a content extra throws NullPointerException here.
          val content = data.getParcelableExtra<VideoContentItem>("content")!!
          adapter.setVideoPlaying(content, fragment.viewModelArticle.currentPosition)
        }
      }
    }
  }
}
