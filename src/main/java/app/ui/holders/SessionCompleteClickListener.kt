/*
 * On click, logs a session-complete event with the lesson's day and content name, then opens the
 * first-session day-completed screen. Unlike the playtime click, no lesson data is passed to that
 * screen.
 */
package app.ui.holders

import android.view.View
import app.firstsession.toContentName
import app.interactors.ScreenAnimationNavigator
import app.listeners.ViewModelHolder
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.LessonItem

class SessionCompleteClickListener(
    private val owner: ViewModelHolder,
    private val lessonItem: LessonItem,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // A missing help course id becomes -1 here, whereas the playtime click sends an empty
        // string.
        val day = lessonItem.helpCourseId ?: -1
        val method = lessonItem.courseId

        val viewModel = owner.fragment.viewModel
        viewModel.analyticsGateway.trackEvent(
            "click_session_complete",
            mapOf(
                "Day" to day,
                "content" to method.toContentName(),
            )
        )
        viewModel.pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.FIRST_SESSION_DAY_COMPLETED
        )
    }
}
