package app.interactors

import app.repository.PendingTaskStore
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.TextType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FirstSessionLessonProviderTest {

    private val day = 24L * 60 * 60 * 1000

    private fun lesson(id: Int, type: LessonType, contents: List<ContentItem> = emptyList()) =
        LessonItem(39, id, "title $id", null, true, null, type, contents, CourseLessonStatus.NOT_STARTED, "c$id")

    private fun dayLesson(dayId: Int) = lesson(
        dayId, LessonType.LESSON, listOf(
            ForumLessonContentItem("1", ContentType.FORUM, "", null, lesson(100 + dayId, LessonType.FIRST_SESSION_LEARNING)),
            ForumLessonContentItem("2", ContentType.FORUM, "", null, lesson(200 + dayId, LessonType.FIRST_SESSION_TRAINING)),
            ForumLessonContentItem("3", ContentType.FORUM, "", null, lesson(300 + dayId, LessonType.FIRST_SESSION_PLAYTIME)),
            TextContentItem("4", ContentType.TEXT, "day $dayId", TextType.TEXT, null),
        )
    )

    private fun store(record: Triple<Int, Int, Long>) = object : PendingTaskStore {
        override suspend fun updatePendingTask(value: Int, index: Int) {}
        override fun getPendingTask() = record
        override fun setPendingTask(value: Triple<Int, Int, Long>) {}
        override suspend fun removePendingTask(value: Int) = listOf(dayLesson(1), dayLesson(2), dayLesson(3))
    }

    private fun dayShown(record: Triple<Int, Int, Long>) =
        runBlocking { FirstSessionLessonProvider(store(record)).execute() }?.dayDescription

    @Test
    fun theDayAdvancesOnlyOnALaterDay() {
        val now = System.currentTimeMillis()
        // nothing saved yet: day 1
        assertEquals("day 1", dayShown(Triple(39, 0, 0L)))
        // day 2 completed today: day 2 again until tomorrow
        assertEquals("day 2", dayShown(Triple(39, 2, now)))
        // day 2 completed yesterday: day 3
        assertEquals("day 3", dayShown(Triple(39, 2, now - day)))
        // past the last day: no lesson
        assertNull(dayShown(Triple(39, 3, now - day)))
    }

    @Test
    fun aDayHoldsItsLearningTrainingAndPlaytimeLessons() {
        val item = runBlocking { FirstSessionLessonProvider(store(Triple(39, 1, 0L))).execute() }!!
        assertEquals(102, item.learningLessonItem.lessonId)
        assertEquals(listOf(202), item.trainingLessonItems.map { it.lessonId })
        assertEquals(302, item.playtimeLessonItem.lessonId)
    }
}
