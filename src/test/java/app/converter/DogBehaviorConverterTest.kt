package app.converter

import app.bridge.PreferencesSettingsStore
import app.common.genericType
import app.data.dao.DogBehaviorItemDao
import app.data.dao.DogBehaviorLevelDao
import app.resources2.JsonResourceLoader
import com.weldalio.android.models.data.DogBehaviorList
import com.weldalio.android.models.domain.CourseLessonStatus
import entities.DogBehaviorItemEntity
import entities.DogBehaviorLevelEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Behaviour levels from the shipped content: a finished level opens the next, a seen item the next item. */
@RunWith(RobolectricTestRunner::class)
class DogBehaviorConverterTest {

    private val items = mutableMapOf<Pair<String, String>, Int>()
    private val levels = mutableMapOf<String, Int>()

    private val itemDao = object : DogBehaviorItemDao {
        override suspend fun insert(item: DogBehaviorItemEntity) { items[item.levelId to item.itemId] = item.status }
        override suspend fun update(status: Int, levelId: String, itemId: String) { items[levelId to itemId] = status }
        override suspend fun findItem(levelId: String, itemId: String) =
            items[levelId to itemId]?.let { DogBehaviorItemEntity(levelId, itemId, it) }
        override fun getItemsForLevel(levelId: String) =
            items.filterKeys { it.first == levelId }.map { DogBehaviorItemEntity(levelId, it.key.second, it.value) }
    }
    private val levelDao = object : DogBehaviorLevelDao {
        override suspend fun insert(entity: DogBehaviorLevelEntity) { levels[entity.levelId] = entity.status }
        override suspend fun findByKey(key: String) = levels[key]?.let { DogBehaviorLevelEntity(key, it) }
        override suspend fun updateByKey(status: Int, key: String) { levels[key] = status }
    }

    private fun convert() = runBlocking {
        val content = JsonResourceLoader().loadResource<DogBehaviorList>("dogBehavior.json", genericType<DogBehaviorList>())!!
        DogBehaviorConverter(content.dogBehaviors, itemDao, levelDao, PreferencesSettingsStore(RuntimeEnvironment.getApplication()))
            .convertBehaviors()
    }

    @Test
    fun onlyTheFirstItemIsOpenAtTheStart() {
        val (first, second) = convert()
        assertEquals(listOf(false, false), listOf(first.isPrevLevelCompleted, second.isPrevLevelCompleted))
        assertEquals(CourseLessonStatus.NOT_STARTED, first.courseLessonStatus)
        assertEquals(listOf(true, false), first.items.map { it.isPrevLevelCompleted })
        // A level without the quiz flag keeps its own free flag.
        assertEquals(listOf(true, false), listOf(first.isFree, second.isFree))
    }

    @Test
    fun aSeenItemOpensTheNextAndAFinishedLevelTheNextLevel() {
        items["1" to "behavior_1_tail"] = 1
        levels["1"] = 1
        val (first, second) = convert()
        assertEquals(CourseLessonStatus.COMPLETED, first.items[0].courseLessonStatus)
        assertEquals(listOf(true, true), first.items.map { it.isPrevLevelCompleted })
        assertEquals(CourseLessonStatus.COMPLETED, first.courseLessonStatus)
        assertEquals(true, second.isPrevLevelCompleted)
    }
}
