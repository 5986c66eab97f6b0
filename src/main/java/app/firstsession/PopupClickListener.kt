/*
 * Handles clicks for three screens, picked by the kind number. Kind 0 starts training from the
 * Bravo popup. Kind 1 logs an upgrade click and signals it on the profile screen. Any other kind
 * closes a CourseDetailFragment.
 */
package app.firstsession

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.coursedetails.CourseDetailFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionBravoFragment

class PopupClickListener(target: BaseScreenFragment, kind: Int) : View.OnClickListener {
    val kind = kind
    val target = target

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = (target as FirstSessionBravoFragment).viewModel
                val lesson = viewModel.firstSessionLesson
                viewModel.analyticsGateway.trackEvent(
                    "click_popup_session_toTraining_start",
                    mapOf(
                        Pair("Day", lesson?.learningLessonItem?.helpCourseId ?: ""),
                        Pair("content", ContentNameMapper.toContentName(lesson?.learningLessonItem?.courseId)),
                    ),
                )
                val item = viewModel.firstSessionLesson
                // The start event is logged even before the lesson has loaded, but navigation
                // happens only once firstSessionLesson is set. The popup closes first, then the
                // training step opens with the lesson's training items.
                if (item != null) {
                    viewModel.popScreenInteractor.openScreen()
                    viewModel.pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.FIRST_SESSION_TRAINING,
                        TrainingScreenData(trainingLessons = item.trainingLessonItems),
                    )
                }
            }
            1 -> {
                val viewModel = (target as ProfileLocFragment).viewModel
                viewModel.analytics.track("click_profile_upgrade")
                // The posted value is null, so upgradeEvent acts only as a signal; postValue can
                // also be called off the main thread.
                viewModel.upgradeEvent.postValue(null)
            }
            else -> {
                val fragment = target as CourseDetailFragment
                fragment.popScreenInteractor.openScreen()
            }
        }
    }
}
