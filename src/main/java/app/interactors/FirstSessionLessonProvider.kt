/*
 * Picks the lesson for the stored pending task and splits its contents into first-session,
 * second-session and third-session items plus a text. It reads the pending task, passes its first
 * part to removePendingTask to get the lesson list, chooses a lesson ID from the day offset
 * between now and the task's timestamp, then scans that lesson's contents. A missing lesson, first
 * or third session, or text yields null.
 */
package app.interactors

import app.helpers.CalendarUtils
import app.repository.PendingTaskStore
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.FirstSessionLessonItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.TextContentItem
import java.util.Calendar

class FirstSessionLessonProvider(firstSessionRepository: PendingTaskStore) :
    FirstSessionLessonSource {
    val repository = firstSessionRepository

    override suspend fun execute(): FirstSessionLessonItem? {
        val pendingLesson = repository.getPendingTask()
        // removePendingTask runs on every call, before any of the null returns below.
        val allLessonItems = repository.removePendingTask(pendingLesson.first)
        val currentTimestamp = Calendar.getInstance().apply {
            // Both timestamps go through the same midnight step before they are subtracted.
            CalendarUtils.clearTime(this)
            // Today's midnight plus 24 hours, the start of tomorrow.
            add(Calendar.HOUR_OF_DAY, 24)
        }.timeInMillis

        val pendingLessonTimestamp = Calendar.getInstance().apply {
            timeInMillis = pendingLesson.third
            CalendarUtils.clearTime(this)
        }.timeInMillis

        val dayOffset = currentTimestamp - pendingLessonTimestamp

        // A task stored today gives 86,400,000 ms, inside the range, so the stored lesson ID is
        // kept; a task from yesterday gives 172,800,000 ms and the next ID is used; a task dated
        // after tomorrow gives a negative offset and also moves to the next ID.
        val lessonOfDay =
            pendingLesson.second + if (dayOffset in 0..24L * 60 * 60 * 1000) 0 else 1
        // The first item whose lessonId matches is used.
        val lessonItem = allLessonItems.firstOrNull { it.lessonId == lessonOfDay } ?: return null

        var firstSession: LessonItem? = null
        val secondSessions = ArrayList<LessonItem>()
        var thirdSession: LessonItem? = null
        var initialTaskText: String? = null

        // Later matches overwrite earlier ones for the first and third slots and the text, while
        // every second-session match is appended in content order.
        lessonItem.contents.forEach { item ->
            if (item.type == ContentType.FORUM) {
                // Session slots are picked by the position of the lesson type in LessonType.
                when ((item as ForumLessonContentItem).lessonItem?.lessonType?.ordinal) {
                    9 -> firstSession = item.lessonItem
                    // lessonItem cannot be null here, since a null one gives a null ordinal that
                    // matches no branch.
                    10 -> secondSessions.add(item.lessonItem!!)
                    11 -> thirdSession = item.lessonItem
                }
            }

            if (item.type == ContentType.TEXT) {
                initialTaskText = (item as TextContentItem).text
            }
        }

        // Returns null if the first session, third session or text was not found.
        return FirstSessionLessonItem(
            firstSession ?: return null,
            secondSessions,
            thirdSession ?: return null,
            initialTaskText ?: return null
        )
    }
}
