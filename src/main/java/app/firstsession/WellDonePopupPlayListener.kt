package app.firstsession

import android.view.View
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionWellDoneFragment
import app.binding.CheckboxFormBinding
import app.navigation.OnboardingStep

/**
 * Key 0 handles the popup's play button; any other key clears checkbox options.
 */
class WellDonePopupPlayListener(
  val key: Int,
  val screen: Any
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (key) {
      0 -> {
        val viewModel = (screen as FirstSessionWellDoneFragment).viewModel
        val analyticsGateway = viewModel.analyticsGateway
        val item = viewModel.lessonItem
        // With no lessonItem, Day is logged empty and a null course id goes to asContentName.
        val pair = "Day" to (item?.trainingLessonItems?.analytic ?: "")
        val courseId = item?.trainingLessonItems?.courseId
        analyticsGateway.trackEvent(
            "click_popup_session_toPlaytime_play",
            mapOf(pair, "content" to courseId.toContentName())
        )
        val currentItem = viewModel.lessonItem
        // While lessonItem is null, the tap only logs and does not navigate.
        if (currentItem != null) {
          viewModel.popScreenInteractor.openScreen()
          // Playtime opens with the learning lesson, not the training lesson used in the logged
          // event.
          val screenData = PlaytimeScreenData(currentItem.learningLessonItem)
          viewModel.pushScreenInteractor.openScreenWithAnimation(
              OnboardingStep.FIRST_SESSION_PLAYTIME, screenData)
        }
      }
      else -> {
        // Only the tapped option stays checked
        val binding = screen as CheckboxFormBinding
        // fourthOption is the one left untouched.
        binding.secondOption.isChecked = false
        binding.fifthOption.isChecked = false
        binding.thirdOption.isChecked = false
        binding.firstOption.isChecked = false
      }
    }
  }
}
