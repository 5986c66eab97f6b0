/*
 * Handles a course or topic tap in the lesson detail list by saving the list's layout state,
 * logging the click, then posting the course with its flag to the view model's showCourseEvent.
 */
package app.lessondetail

import app.helpers.AppUtils
import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment

class CourseLessonToggleHandler(private val fragment: LessonDetailFragment) : (CourseItem, Boolean) -> Unit {

    override fun invoke(courseItem: CourseItem, flag: Boolean) {
        fragment.viewModel.savedListState = fragment.viewBinding.lessonContent.saveLayoutState("newState")
        val lessonItem = fragment.viewModel.lesson
        // A true flag logs click_lesson_topic and a false one click_lesson_course; the lesson
        // value falls back to lessonContentId when analytic is null.
        fragment.viewModel.analytics.trackEvent(
            if (flag) "click_lesson_topic" else "click_lesson_course",
            mapOf(
                "topic" to AppUtils.getCourseKey(courseItem.courseId),
                "course" to AppUtils.getCourseKey(lessonItem.courseId),
                "lesson" to (lessonItem.analytic ?: lessonItem.lessonContentId),
            )
        )
        fragment.viewModel.showCourseEvent.postValue(courseItem to flag)
    }

}
