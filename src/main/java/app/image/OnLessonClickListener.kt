package app.image

import app.lessondetail.LessonDetailScreenData
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.LessonItem

/**
 * kind 2: a lesson of the profile's skill lists opens the lesson screen; the kind names the list
 * that hands the click on.
 */
class OnLessonClickListener(private val kind: Int, private val fragment: BaseScreenFragment) : (LessonItem) -> Unit {
    override fun invoke(lesson: LessonItem) {
        fragment.analytics.trackEvent("click_profile_skill", mapOf("skills" to (lesson.analytic ?: "")))
        fragment.pushScreenInteractor.openScreen(
            OnboardingStep.LESSON_DETAIL,
            LessonDetailScreenData(lessonItem = lesson, courseId = lesson.courseId, topicId = -1, source = "skills")
        )
    }
}
