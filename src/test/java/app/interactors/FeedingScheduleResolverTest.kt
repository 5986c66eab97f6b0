package app.interactors

import app.analytics.ResourceProvider
import app.bridge.PreferencesSettingsStore
import app.converter.FeedingScheduleConverter
import app.repository2.FeedingScheduleRepository
import app.resource.ResultStatus
import com.weldalio.android.models.domain.FeedingSchedulePlan
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The feeding calculator's plan: five answers kept in the preferences, the plan that the
 * resolver picks from them, and the schedule file of that plan.
 */
@RunWith(RobolectricTestRunner::class)
class FeedingScheduleResolverTest {
    private val prefs = PreferencesSettingsStore(RuntimeEnvironment.getApplication())

    private val resources = Proxy.newProxyInstance(
        ResourceProvider::class.java.classLoader, arrayOf(ResourceProvider::class.java)
    ) { _, _, _ -> "" } as ResourceProvider

    private val resolver = FeedingScheduleResolver(FeedingScheduleRepository(FeedingScheduleConverter, resources, prefs))

    private fun planFor(vararg answers: Int): FeedingSchedulePlan = runBlocking {
        resolver.sync()
        answers.forEachIndexed { question, answer -> resolver.setMealWindow(answer, question) }
        resolver.resolvePlan()
    }

    @Test
    fun fiveAnswersPickThePlan() {
        assertEquals(FeedingSchedulePlan.VARIANT_02, planFor(1, 2, 5, 4, 12))
        assertEquals(FeedingSchedulePlan.VARIANT_07, planFor(1, 14, 11, 10, 12))
        assertEquals(FeedingSchedulePlan.VARIANT_16, planFor(7, 8, 5, 4, 6))
        assertEquals(FeedingSchedulePlan.VARIANT_28, planFor(13, 14, 11, 16, 6))
        assertEquals(listOf(13, 14, 11, 16, 6), runBlocking { resolver.loadStatuses() })
    }

    @Test
    fun unansweredOrUnknownAnswersFallBackToTheFirstPlan() {
        assertEquals(FeedingSchedulePlan.VARIANT_01, planFor())
        assertEquals(FeedingSchedulePlan.VARIANT_01, planFor(1, 2, 5, 4))
        assertEquals(FeedingSchedulePlan.VARIANT_01, planFor(2, 2, 5, 4, 12))
    }

    @Test
    fun everyPlanHasItsSchedule() {
        FeedingSchedulePlan.values().forEach { plan ->
            val resource = resolver.repository.observeSchedulePlan(plan)
            assertEquals(plan.name, ResultStatus.SUCCESS, resource.status)
            val items = resource.data!!
            assertTrue(plan.name, items.first().text.startsWith("Plan " + plan.fileName.removeSuffix(".json")))
            assertTrue(plan.name, items.last().list!!.isNotEmpty())
        }
    }
}
