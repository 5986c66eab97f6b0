/*
 * Runs when the user finishes the last step of a lesson. A first-session learning lesson is logged
 * and, when it has an id, recorded through the lesson interactor. It is then followed by a return
 * to the learning screen and a push of the congrats screen. Any other lesson type is logged and
 * this screen is popped.
 */
package app.firstsession

import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.LessonType

suspend fun handleLastFinishSteps(
    stepsViewModel: FirstSessionStepsViewModel
) {
    val lessonItem = stepsViewModel.stepsData.lessonItem
    val lessonType = lessonItem.lessonType
    val dayNumber = lessonItem.courseId
    val stepNumber = lessonItem.helpCourseId ?: ""

    when (lessonType) {
        LessonType.FIRST_SESSION_LEARNING -> {
            val contentName = dayNumber.toContentName()
            stepsViewModel.analyticsGateway.trackEvent(
                "event_session_learning_finish", mapOf("Day" to stepNumber, "content" to contentName)
            )

            // Skipped when lessonId is null; the navigation still goes ahead.
            lessonItem.lessonId?.let { lessonId ->
                stepsViewModel.saveFirstSessionLessonInteractor.fetchFirstSessionLesson(dayNumber, lessonId)
            }

            stepsViewModel.popScreenInteractor.openScreen(
                OnboardingStep.FIRST_SESSION_LEARNING, true
            )

            // helpCourseId must be non-null here, or the !! throws NullPointerException after the
            // back navigation has already run.
            val congratsData =
                CongratsScreenData(
                    key = "FirstSessionCongratsScreenData",
                    dayNumber = dayNumber,
                    stepNumber = lessonItem.helpCourseId!!
                )
            stepsViewModel.pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.FIRST_SESSION_CONGRATS, congratsData
            )
        }
         else -> {

             val contentName = dayNumber.toContentName()
             val stepTypeShort = lessonItem.analytic ?: ""
             stepsViewModel.analyticsGateway.trackEvent(
                 "click_session_stepGuide_finish", mapOf("Day" to stepNumber, "content" to contentName, "code" to stepTypeShort)
             )

             stepsViewModel.popScreenInteractor.openScreen()
         }
    }
}
