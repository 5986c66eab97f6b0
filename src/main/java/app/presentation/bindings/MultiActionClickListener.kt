/*
 * A click handler shared by five screens. The action code picks both the fragment type to cast to
 * and what the click does, so the code and the fragment must be paired when the handler is built.
 * Codes 0 and 1 log analytics and then route back. Code 2, and any code outside 0 to 3, pops the
 * screen. Code 3 posts Next to the dog-size view model.
 */
package app.presentation.bindings

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.coursedetails.CourseDetailFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.ChangedWorkoutPlanFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionBravoFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSizeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.SizeQuestionViewModel
import app.firstsession.ContentNameMapper

class MultiActionClickListener(
  val fragment: BaseScreenFragment,
  val action: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        val mapping = (fragment as ChangedWorkoutPlanFragment)
        val viewModel = mapping.viewModel
        // The analytics call comes before back(), so the click is logged while this screen is
        // still current.
        viewModel.analyticsGateway.trackAction("click_popup_workout_select_back")
        viewModel.router.back()
      }
      1 -> {
        val mapping = (fragment as FirstSessionBravoFragment)
        val viewModel = mapping.viewModel
        val analytics = viewModel.analyticsGateway
        val item = viewModel.lessonItem
        // Day falls back to "" when the lesson item, its learning lesson or helpCourseId is null,
        // so the event always carries the Day key.
        val day: Any = item?.learningLessonItem?.helpCourseId ?: ""
        val dayPair = Pair("Day", day)
        // courseId can be null here, and it is passed to ContentNameMapper.toContentName as is.
        val lessonId = item?.learningLessonItem?.courseId
        analytics.trackEvent(
          "click_popup_session_toTraining_later",
          mapOf(dayPair, Pair("content", ContentNameMapper.toContentName(lessonId)))
        )
        viewModel.router.back()
      }
      2 -> {
        val mapping = (fragment as ProfileLocFragment)
        mapping.popScreenInteractor.popScreen()
      }
      3 -> {
        val mapping = (fragment as DogSizeFragment)
        mapping.viewModel.events.value = SizeQuestionViewModel.Action.Next
      }
      else -> {
        // Every code other than 0 to 3 lands here. For example, 4 or -1 both cast to
        // CourseDetailFragment.
        val mapping = (fragment as CourseDetailFragment)
        mapping.popScreenInteractor.popScreen()
      }
    }
  }
}
