/*
 * One object fills two roles around a held fragment. As an ObjectProvider it builds the second
 * onboarding view model, and as an activity-result callback it refreshes a watched video in the
 * workout-day list. Each role casts the fragment to the type it needs, so an instance only works
 * in the role that matches its fragment; otherwise the cast throws ClassCastException.
 */
package app.presentation.bindings

import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.listeners.BaseScreenFragment
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutDayContentFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKSecondFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKSecondViewModel as OnboardingKShortenWeHaveViewModel
import app.provider.ObjectProvider
class FragmentResultHandler(
  val fragment: BaseScreenFragment
) : ObjectProvider<Any>, ActivityResultCallback<Any> {
  /**
   * Each call builds a new view model from the fragment's analytics gateway, screen data, resource
   * manager and router, all read at call time.
   */
  override fun get(): Any {
    val onboardingFragment = fragment as OnboardingKSecondFragment
    return OnboardingKShortenWeHaveViewModel(
      onboardingFragment.analyticsGateway(),
      onboardingFragment.screenData,
      onboardingFragment.resourceManager(),
      onboardingFragment.router()
    )
  }

  override fun onActivityResult(result: Any) {
    val workoutFragment = fragment as WorkoutDayContentFragment
    val activityResult = result as ActivityResult
    // Only a successful result carrying the watched content updates the list
    if (activityResult.resultCode == -1) {
      val data = activityResult.data
      if (data != null) {
        val adapter = workoutFragment.adapter
        // A result that arrives while the fragment has no adapter is dropped without any update.
        if (adapter != null) {
          val parcelableExtra = data.getParcelableExtra<Parcelable>("content")
          // A result without a "content" extra, or with one of another type, throws here.
          val item = parcelableExtra!! as VideoContentItem
          // The item is refreshed with the view model's contentStatus as it stands when the result
          // arrives.
          adapter.updateContent(item, workoutFragment.viewModel.contentStatus)
        }
      }
    }
  }
}
