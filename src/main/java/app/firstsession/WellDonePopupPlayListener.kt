/*
 * Click listener for either the well-done popup's play button or a checkbox form, chosen by key.
 * Key 0 logs the play click, then pops the popup and opens playtime with the learning lesson. Any
 * other key clears every checkbox except option four.
 */
package app.firstsession

import android.view.View
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionWellDoneFragment
import app.binding.CheckboxFormBinding
import app.navigation.OnboardingStep

class WellDonePopupPlayListener(
  val key: Int,
  val screen: Any
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (key) {
      0 -> {
        val viewModel = (screen as FirstSessionWellDoneFragment).viewModel
        val analyticsGateway = viewModel.analyticsGateway
        val item = viewModel.firstSessionLesson
        // Day falls back to an empty string when the lesson item or its first training lesson is
        // missing.
        val pair = "Day" to (item?.trainingLessonItems?.firstOrNull()?.analytic ?: "")
        val courseId = item?.trainingLessonItems?.firstOrNull()?.courseId
        analyticsGateway.trackEvent(
            "click_popup_session_toPlaytime_play",
            mapOf(pair, "content" to courseId.toContentName())
        )
        val currentItem = viewModel.firstSessionLesson
        // With no lesson item yet, only the click is logged, and the popup neither closes nor
        // navigates.
        if (currentItem != null) {
          viewModel.popScreenInteractor.openScreen()
          val screenData = PlaytimeScreenData(currentItem.learningLessonItem)
          viewModel.pushScreenInteractor.openScreenWithAnimation(
              OnboardingStep.FIRST_SESSION_PLAYTIME, screenData)
        }
      }
      else -> {
        // Only the tapped option stays checked
        val binding = screen as CheckboxFormBinding
        // optionFourBox is the one left untouched.
        binding.optionTwoBox.isChecked = false
        binding.optionFiveBox.isChecked = false
        binding.optionThreeBox.isChecked = false
        binding.optionOneBox.isChecked = false
      }
    }
  }
}
