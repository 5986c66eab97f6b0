package com.weldalio.android.data.converter

import app.analytics.PurchaseStore
import app.analytics.UserPreferences
import app.bridge.ResourceProvider
import app.data.dao.ChallengeItemDao
import app.data.dao.ItemDao
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLessonItemType
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.TextContentItem
import entities.ChallengeItemEntity
import entities.ChallengeLevelEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChallengeLevelHelperTest {

    /** An interface whose calls [answer] handles by method name (suspend calls return directly). */
    private inline fun <reified T> stub(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun helper(levels: List<ChallengeLevelEntity>, items: List<ChallengeItemEntity>) =
        ChallengeLevelHelper(
            stub<PurchaseStore> { name, _ -> error("not read: $name") },
            stub<UserPreferences> { name, _ -> error("not read: $name") },
            ResourceProvider(RuntimeEnvironment.getApplication()),
            stub<ChallengeItemDao> { name, args ->
                when (name) {
                    "findItem" -> items.lastOrNull { it.levelId == args[0] && it.itemId == args[1] }
                    else -> error("not a read: $name")
                }
            },
            stub<ItemDao> { name, args ->
                when (name) {
                    "findById" -> levels.lastOrNull { it.levelId == args[0] }
                    "insert" -> Unit // a level's first load stores its row
                    else -> error("not a read: $name")
                }
            }
        )

    @Test
    fun leashProgramIsBuiltFromTheBundledContent() = runBlocking {
        val level = helper(emptyList(), emptyList()).getChallengeLevelByType(ChallengeType.STOP_LEASH_PULLING)

        assertEquals("Stop leash pulling", level.title)
        assertEquals(ChallengeLevelStatus.NOT_STARTED, level.challengeLevelStatus)
        // The two days, in the file's order (the article shows on the description only); only the first day is open.
        assertEquals(listOf(ChallengeLessonItemType.DAY, ChallengeLessonItemType.DAY), level.items.map { it.type })
        assertEquals(listOf(0, 1), level.items.map { it.day }) // the stored ids
        assertEquals(
            listOf(ChallengeItemStatus.UNLOCK, ChallengeItemStatus.LOCK),
            level.items.map { it.status }
        )
        val dayOne = level.items[0]
        assertEquals("Day 1: the still leash", dayOne.challengeTitle)
        // Title text, video, instruction text; the texts are resolved from their string names.
        assertEquals(4, dayOne.contents.size) // and the complete button
        assertEquals("Stand still whenever the leash gets tight.", (dayOne.contents[2] as TextContentItem).text)
        assertEquals(2, dayOne.contentSteps.size)
    }

    @Test
    fun savedProgressShowsInTheProgramAndItsDays() = runBlocking {
        val level = helper(
            levels = listOf(ChallengeLevelEntity(1, ChallengeLevelStatus.IN_PROGRESS.value, 0)),
            items = listOf(
                ChallengeItemEntity(1, 0, ChallengeItemStatus.COMPLETED.value),
                ChallengeItemEntity(1, 1, ChallengeItemStatus.UNLOCK.value)
            )
        ).getChallengeLevelByType(ChallengeType.STOP_LEASH_PULLING)

        assertEquals(ChallengeLevelStatus.IN_PROGRESS, level.challengeLevelStatus)
        assertEquals(
            listOf(ChallengeItemStatus.COMPLETED, ChallengeItemStatus.UNLOCK),
            level.items.map { it.status }
        )
    }
}
