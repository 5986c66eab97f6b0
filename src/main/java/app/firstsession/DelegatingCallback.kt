/*
 * One object serves three callback roles, and each role casts the shared screen to a different
 * type. An activity result updates the learning fragment's video adapter, get builds a view model
 * for the third onboarding fragment, and a finished review request stores its info on the
 * launcher.
 */
package app.firstsession

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionLearningFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKThirdFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.bridge.ReviewFlowLauncher
import com.google.android.play.core.review.ReviewInfo
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKThirdViewModel
import app.provider.ObjectProvider
class DelegatingCallback(
  val screen: Any
) : ActivityResultCallback<ActivityResult>, ObjectProvider<Any>, OnCompleteListener<ReviewInfo> {
  override fun onActivityResult(result: ActivityResult) {
    val fragment = screen as FirstSessionLearningFragment
    // Results that are not RESULT_OK, carry no intent, or arrive before the adapter exists are
    // ignored.
    if (result.resultCode == Activity.RESULT_OK) {
      val data: Intent? = result.data
      if (data != null) {
        val adapter = fragment.contentAdapter
        if (adapter != null) {
          // The content extra must be present and a VideoContentItem, or this throws.
          val content = data.getParcelableExtra<Parcelable>("content")!!
          adapter.setVideoPlaying(content as VideoContentItem, fragment.videoPosition)
        }
      }
    }
  }

  override fun get(): Any {
    val fragment = screen as OnboardingKThirdFragment
    // Each call builds a new view model from the fragment's current fields.
    return OnboardingKThirdViewModel(
        fragment.analytics,
        fragment.screenData,
        fragment.pushScreenInteractor,
        fragment.popScreenInteractor
    )
  }

  override fun onComplete(task: Task<ReviewInfo>) {
    val launcher = screen as ReviewFlowLauncher
    // A failed task leaves any earlier reviewInfo in place.
    if (task.isSuccessful) {
      launcher.reviewInfo = task.result
    }
  }
}
