/*
 * Handles clicks for two screens, picked by the kind number given at construction. Kind 0 logs a
 * close event and closes the Bravo popup. Any other kind opens a fresh edit-profile bottom sheet
 * on a ProfileLocFragment.
 */
package app.firstsession

import android.view.View
import app.listeners.BaseScreenFragment
import app.referral.EditProfileBottomSheetFragment
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionBravoFragment

class DialogClickListener(target: BaseScreenFragment, kind: Int) : View.OnClickListener {
    val kind = kind
    val target = target

    override fun onClick(v: View?) {
        // The target is cast to the fragment type that the kind expects, so a kind paired with the
        // wrong fragment throws ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = (target as FirstSessionBravoFragment).viewModel
                val lesson = viewModel.firstSessionLesson
                viewModel.analyticsGateway.trackEvent(
                    "click_popup_session_toTraining_close",
                    mapOf(
                        Pair("Day", lesson?.learningLessonItem?.helpCourseId ?: ""),
                        Pair("content", ContentNameMapper.toContentName(lesson?.learningLessonItem?.courseId)),
                    ),
                )
                viewModel.popScreenInteractor.openScreen()
            }
            else -> {
                val fragment = target as ProfileLocFragment
                fragment.analytics.track("click_profile_avatar")
                // A sheet left from an earlier tap is dismissed first, so repeated taps do not
                // stack sheets; on the first tap the field is null and the safe call skips this.
                fragment.editProfileBottomSheet?.dismiss()
                val bottomSheet = EditProfileBottomSheetFragment()
                fragment.editProfileBottomSheet = bottomSheet
                bottomSheet.show(fragment.childFragmentManager, fragment.editProfileBottomSheet!!.tag)
            }
        }
    }
}
