/*
 * Reacts only to a saved lesson's progress; every other LessonCompletionListener callback is
 * empty. It makes an analytics call tagged "click_clicker_lesson", then opens the screen that
 * matches the lesson type through the dialog's view model, and finally dismisses the dialog.
 */
package app.whistle

import app.listener.LessonCompletionListener
import com.google.android.exoplayer2.source.ads.a_2
import app.lessondetail.LessonDetailScreenData
import app.lessondetails.LessonDetailsStepsScreenData
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType

class LessonClickListener(val fragment: ClickerInfoDialog) : LessonCompletionListener {
    override fun onLessonRetry() {

    }

    override fun onProgressChanged(step: Int, progress: Int) {

    }

    override fun onLessonCompleteShown() {
    }

    override fun onLessonReset() {
    }

    override fun onLessonError() {
    }

    override fun onLessonNext() {
    }

    override fun onLessonProgressSaved(lessonItem: LessonItem, progress: Int, current: Int, next: Int) {


        with(fragment.viewModelWhistle) {
            val analyticsCategory = "lesson"
            val analyticsAction = lessonItem.analytic
            // A missing analytic value is sent as an empty string.
            a_2.a(
                analyticsCategory,
                analyticsAction ?: "",
                analyticsGateway,
                "click_clicker_lesson"
            )
            // Lesson types other than SIMPLE and STEPS open nothing, yet the dialog is still
            // dismissed below.
            when (lessonItem.lessonType) {
                LessonType.SIMPLE -> {
                    // Passes -1 as topicId and tags the source as the clicker info popup.
                    val screenData = LessonDetailScreenData(lessonItem = lessonItem, courseId = lessonItem.courseId, topicId = -1, source = "popup_clicker_info")
                    pushScreenInteractor.openScreen(
                        OnboardingStep.LESSON_DETAIL,
                        screenData
                    )
                }
                LessonType.STEPS -> {
                    // The STEPS screen gets the current argument as its lesson index; progress and
                    // next are not used.
                    val screenDataSteps = LessonDetailsStepsScreenData(lessonItem = lessonItem, lessonIndex = current, courseId = lessonItem.courseId)
                    pushScreenInteractor.openScreen(
                        OnboardingStep.LESSON_DETAILS_STEPS,
                        screenDataSteps
                    )
                }
                else -> Unit
            }
        }
        fragment.dismiss()

    }
}
