/*
 * Click listener for either the well-done popup's later button or a checkbox form, chosen by key.
 * Key 0 logs the later click with the first training lesson's day and content, then pops the
 * popup. Any other key clears four of the form's five checkboxes.
 */
package app.firstsession

import android.view.View
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionWellDoneFragment
import app.binding.CheckboxFormBinding

class WellDonePopupLaterListener(
  val key: Int,
  val screen: Any
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (key) {
      0 -> {
        val viewModel = (screen as FirstSessionWellDoneFragment).viewModel
        val analyticsGateway = viewModel.analyticsGateway
        val item = viewModel.firstSessionLesson
        // A missing lesson item or an empty training list sends an empty Day and a null course id
        // to toContentName.
        val pair = "Day" to (item?.trainingLessonItems?.firstOrNull()?.analytic ?: "")
        val courseId = item?.trainingLessonItems?.firstOrNull()?.courseId
        analyticsGateway.trackEvent(
            "click_popup_session_toPlaytime_later",
            mapOf(pair, "content" to courseId.toContentName())
        )
        viewModel.popScreenInteractor.openScreen()
      }
      else -> {
        // Only the tapped option stays checked
        val binding = screen as CheckboxFormBinding
        // optionFiveBox is the one left untouched.
        binding.optionTwoBox.isChecked = false
        binding.optionFourBox.isChecked = false
        binding.optionThreeBox.isChecked = false
        binding.optionOneBox.isChecked = false
      }
    }
  }
}
