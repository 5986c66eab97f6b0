/*
 * On tap, logs the click and event analytics for finishing training, both based on the first
 * training lesson. It then runs FinishLessonsCoroutine for the current lesson item through doWork.
 */
package app.firstsession

import android.view.View
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionTrainingFragment

class TrainingFinishClickListener(
    private val fragment: FirstSessionTrainingFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.run {
            // trainingLessons must not be empty, because index 0 supplies Day and content for both
            // events.
            analyticsGateway.trackEvent("click_session_training_finish",
            mapOf("Day" to (firstSessionTrainingScreenData.trainingLessons[0].helpCourseId ?: ""), "content" to ContentNameMapper.toContentName(
                firstSessionTrainingScreenData.trainingLessons[0].courseId)))
            analyticsGateway.trackEvent("event_session_training_finish",
            mapOf("Day" to (firstSessionTrainingScreenData.trainingLessons[0].helpCourseId ?: ""), "content" to ContentNameMapper.toContentName(
                firstSessionTrainingScreenData.trainingLessons[0].courseId)))

            // When lessonItem is null, only the two analytics events are sent.
            lessonItem?.let {
                doWork { FinishLessonsCoroutine(this@run, it)() }
            }
        }
    }

}
