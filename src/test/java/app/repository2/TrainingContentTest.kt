package app.repository2

import androidx.room.Room
import app.bridge.ResourceProvider
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.domain.CourseLessonStatus
import entities.LessonEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Games, tricks by level and skills from the shipped content, with the progress saved in the database. */
@RunWith(RobolectricTestRunner::class)
class TrainingContentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, WeldaLioDatabase::class.java).allowMainThreadQueries().build()
    private val resources = ResourceProvider(app)

    @After
    fun close() = database.close()

    @Test
    fun tricksComeInLevelOrderAndLessonsCarryTheirProgress() = runBlocking {
        // the intermediate trick (course 12, lesson 2) was mastered
        database.lessonDao().insertOrUpdate(LessonEntity(12, 2, CourseLessonStatus.COMPLETED.value))

        val tricks = TricksRepositoryImpl(resources, database).setEnabledState(false).data!!
        assertEquals(listOf("Easy tricks", "Intermediate tricks", "Advanced tricks"), tricks.map { it.difficulty })
        assertEquals(listOf(listOf(1), listOf(2), listOf(3)), tricks.map { level -> level.lessonItems.map { it.lessonId } })
        assertEquals(
            listOf(CourseLessonStatus.NOT_STARTED, CourseLessonStatus.COMPLETED, CourseLessonStatus.NOT_STARTED),
            tricks.map { it.lessonItems.single().courseLessonStatus }
        )

        val games = GamesRepositoryImpl(resources, database).getGames(true).data!!
        assertEquals(listOf(1, 2), games.map { it.lessonId })

        // both lessons of the skill course (50) mastered: the skill shows as completed
        database.lessonDao().insertOrUpdate(LessonEntity(50, 1, CourseLessonStatus.COMPLETED.value))
        database.lessonDao().insertOrUpdate(LessonEntity(50, 2, CourseLessonStatus.COMPLETED.value))
        val skill = SkillsRepositoryImpl(resources, database).getSkills(1, true).data!!.single().courseElement!!
        assertEquals("Focus and calm", skill.courseName)
        assertEquals(CourseLessonStatus.COMPLETED, skill.courseLessonStatus)
    }
}
