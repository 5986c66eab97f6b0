/*
 * Dispatches a click to one of three actions picked by kind, casting target to the type that
 * action needs. A mismatched pair throws ClassCastException on click. Kind 0 logs the popup close
 * with day and content, then pops the screen. Kind 1 logs the invite, dismisses the referral
 * dialog and shares through a MyCoursesFragment parent. Any other kind clears four checkboxes.
 */
package app.firstsession

import android.view.View
import app.binding.CheckboxFormBinding
import app.referral.ReferralDialogFragment
import com.weldalio.android.presentation.view.fragments.AskDogTrainerFragment
import com.weldalio.android.presentation.view.fragments.MyCoursesFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionWellDoneFragment

class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = (target as FirstSessionWellDoneFragment).viewModel
                // A missing lesson or help course id sends an empty Day rather than skipping the
                // event.
                val day = viewModel.firstSessionLesson?.learningLessonItem?.helpCourseId ?: ""
                val contentName = ContentNameMapper.toContentName(viewModel.firstSessionLesson?.learningLessonItem?.courseId)
                viewModel.analyticsGateway.trackEvent(
                    "click_popup_session_toPlaytime_close",
                    mapOf(
                        "Day" to day,
                        "content" to contentName,
                    ),
                )
                viewModel.popScreenInteractor.openScreen()
            }

            1 -> {
                val dialog = target as ReferralDialogFragment
                dialog.analyticsGateway.trackAction(dialog.inviteEvent)
                dialog.dismiss()
                val parent = dialog.parentFragment
                // Sharing happens only when the dialog's parent is MyCoursesFragment; any other
                // parent, or none, ends the click here.
                if (parent is MyCoursesFragment) {
                    parent.shareReferral()
                }
            }

            else -> {
                val binding = target as CheckboxFormBinding
                binding.optionOneBox.isChecked = false
                binding.optionFourBox.isChecked = false
                binding.optionFiveBox.isChecked = false
                binding.optionTwoBox.isChecked = false
            }
        }
    }
}
