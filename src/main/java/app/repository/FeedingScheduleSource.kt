package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.FeedingScheduleItem
import com.weldalio.android.models.domain.FeedingSchedulePlan

/**
 * Where the feeding calculator keeps its five answers (one value a question, in question order)
 * and reads the schedule of the plan they lead to.
 */
interface FeedingScheduleSource {
    fun clearSchedule()

    fun updateFeedingTime(count: Int, index: Int)

    fun loadFeedingSchedule(): List<Int>

    fun observeSchedulePlan(plan: FeedingSchedulePlan): Resource<List<FeedingScheduleItem>>
}
