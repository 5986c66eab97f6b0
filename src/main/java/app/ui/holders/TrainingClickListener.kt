/*
 * On click, logs a session-training event for the first training lesson. It then opens the
 * first-session training screen with the whole list, marked as not a repeat.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.LessonItem
import java.util.ArrayList
import app.firstsession.TrainingScreenData
import app.firstsession.toContentName
import app.navigation.OnboardingStep
import app.listeners.ViewModelHolder

class TrainingClickListener(val presenter: ViewModelHolder, val trainingItems: ArrayList<LessonItem>) : View.OnClickListener {
    override fun onClick(v: View) {
        // Analytics uses only the first lesson; an empty list throws IndexOutOfBoundsException
        // here, before anything is logged or opened.
        val trainingLesson = trainingItems[0]
        presenter.fragment.viewModel.analyticsGateway.trackEvent(
            "click_session_training",
            mapOf("Day" to (trainingLesson.helpCourseId ?: ""), "content" to trainingLesson.courseId.toContentName())
        )
        presenter.fragment.viewModel.pushScreenInteractor.openScreen(OnboardingStep.FIRST_SESSION_TRAINING,
            TrainingScreenData(trainingLessons = trainingItems, isRepeat = false))
    }
}
