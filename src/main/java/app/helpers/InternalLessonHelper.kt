/*
 * Routes a lesson to a feeding screen when its internal content is the feeding schedule. The
 * resolver supplies the statuses. It supplies a plan only when the lesson is completed and no
 * status is zero. Both branches wrap the same ZenbeNixParams in a FeedingNavigation inside a
 * ScreenResult.
 */
package app.helpers

import app.interactors.FeedingScheduleResolver
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.ZenbeNixParams
import com.weldalio.android.models.domain.LessonItem

class InternalLessonHelper(private val feedingSchedulePlanInteractor: FeedingScheduleResolver) {

    suspend fun handleInternalLesson(
        lesson: LessonItem,
        courseType: Int,
        sessionId: Int,
        source: String,
    ): ScreenResult? {
        // Any other internal content yields null.
        if (lesson.internalContentId == "FeedingSchedule") {
            val statuses = feedingSchedulePlanInteractor.loadStatuses()
            // An empty status list counts as no success, so a completed lesson then goes to the
            // result screen.
            val success = statuses.any { it == 0 }
            if (lesson.courseLessonStatus == CourseLessonStatus.COMPLETED && !success) {
                val feedingSchedulePlan = feedingSchedulePlanInteractor.resolvePlan()
                val params = ZenbeNixParams(source, lesson, courseType, sessionId)
                val resultParams = ResultParams(params, feedingSchedulePlan)
                return ScreenResult(FeedingNavigation.ShowResult(resultParams))
            } else {
                val startParams = ZenbeNixParams(source, lesson, courseType, sessionId)
                val startFeedingParams = StartFeedingFragmentParams(startParams)
                return ScreenResult(FeedingNavigation.ShowStartFeeding(startFeedingParams))
            }
        } else {
            return null
        }
    }
}
