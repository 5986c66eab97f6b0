/*
 * On click, logs a session-learning analytics event with the lesson's day and content name. It
 * then opens the first-session learning screen carrying the lesson item, reaching both through the
 * fragment's view model.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.LessonItem
import app.firstsession.FirstSessionLearningScreenData
import app.firstsession.toContentName
import app.navigation.OnboardingStep
import app.listeners.ViewModelHolder

class LessonClickListener2(val presenter: ViewModelHolder, val lessonItem: LessonItem) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null helpCourseId is sent as an empty string, so the "Day" value is never null.
        presenter.fragment.viewModel.analyticsGateway.trackEvent(
            "click_session_learning",
            mapOf("Day" to (lessonItem.helpCourseId ?: ""), "content" to lessonItem.courseId.toContentName())
        )
        presenter.fragment.viewModel.pushScreenInteractor.openScreen(
            step = OnboardingStep.FIRST_SESSION_LEARNING,
            coordinates = FirstSessionLearningScreenData("FirstSessionLearningScreenData", lessonItem))
    }
}
