/*
 * Maps FeedingSchedule data to FeedingScheduleItem objects one for one and in order, keeping the
 * content type and text and turning each day and plan pair into a ScheduleItem.
 */
package app.converter

import com.weldalio.android.models.data.FeedingSchedule
import com.weldalio.android.models.domain.FeedingScheduleItem
import com.weldalio.android.models.domain.ScheduleItem

object FeedingScheduleConverter {

    fun convert(list: List<FeedingSchedule>): ArrayList<FeedingScheduleItem> {
        val returnList = ArrayList<FeedingScheduleItem>()
        for (feedingSchedule in list) {
            val contentType = feedingSchedule.contentType
            val text = feedingSchedule.text
            // A null list stays null here rather than becoming an empty list.
            val schedule = feedingSchedule.list?.map { ScheduleItem(it.day, it.plan) }
            returnList.add(FeedingScheduleItem(contentType, text, schedule))
        }
        return returnList
    }
}
