/*
 * Renders a CourseContainer into a my-courses fragment: a one-time analytics call, then list setup
 * when needed, then an item refresh on every call. The state it reads and writes lives on the
 * fragment (isTodayShown, courseAdapter) and its view model (savedState, which ViewStateUpdater
 * fills before a lesson opens).
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LessonAdapter4
import app.listener.LessonCompletionListener
import com.weldalio.android.models.domain.CourseContainer

class CourseContainerHandler(
    val fragment: BaseMyCoursesFragment
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        val courseContainer = obj as CourseContainer

        // The flag is set before the call, so only the first container seen while isTodayShown is
        // false reaches it.
        if (!fragment.isTodayShown) {
            fragment.isTodayShown = true

            com.google.android.exoplayer2.source.ads.a_2.a(
                "course",
                courseContainer.courseName,
                fragment.analytics,
                "screen_today_shown"
            )
        }

        // Инициализация адаптера при необходимости
        if (fragment.courseAdapter == null || fragment.binding.rvLessons.adapter == null) {
            val completedLessons = courseContainer.countOfCompleteLesson
            val totalLessons = courseContainer.countOfLesson

            // Completed and total counts are fixed by the container that triggers this build;
            // later containers only pass their lessons to updateItems.
            fragment.courseAdapter = LessonAdapter4(
                completedLessons,
                totalLessons,
                fragment as LessonCompletionListener,
                fragment.prefs,
                null
            )
            fragment.binding.rvLessons.adapter = fragment.courseAdapter
            fragment.binding.rvLessons.itemAnimator = null
            fragment.binding.rvLessons.layoutManager = LinearLayoutManager(fragment.context)

            // The saved state is applied only after the layout manager is assigned, since it is
            // restored through that manager.
            fragment.viewModel.savedState?.let { lState ->
                fragment.binding.rvLessons.layoutManager?.onRestoreInstanceState(lState)
            }
        }

        fragment.courseAdapter?.updateItems(courseContainer.lessons)
    }
}
