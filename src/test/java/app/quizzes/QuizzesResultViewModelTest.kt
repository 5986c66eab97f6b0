package app.quizzes

import app.analytics.AnalyticsTracker
import app.interactors.QuizRepositoryHolder
import app.interactors.ScreenNavigator
import app.interactors.ScreenVisibilityChecker
import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.navigation.Sequencer
import app.repository.RemoteSyncService
import com.weldalio.android.models.domain.QuizItem
import com.weldalio.android.models.domain.QuizStatus
import com.weldalio.android.models.domain.ResultQuizItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quiz result: the first result whose score reaches the user's score, else the last. */
@RunWith(RobolectricTestRunner::class)
class QuizzesResultViewModelTest {

    private val sequencer = object : Sequencer {
        override fun isActive(step: OnboardingStep) = false
        override fun notifyChanged(step: OnboardingStep?, force: Boolean) {}
        override fun start(step: OnboardingStep, keyed: Keyed?, animation: AnimationType) {}
        override fun reset() {}
        override fun close() {}
    }
    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    private val tracker = object : AnalyticsTracker {
        override fun trackScreen(screenName: String, bundle: Map<String, Any>) {}
        override fun trackEvent(event: String, bundle: Map<String, Any>) { events += event to bundle }
        override fun trackError(event: String, bundle: Map<String, Any>?) {}
        override fun trackAction(action: String) {}
        override fun setUserProperty(name: String, value: String) {}
        override fun setTrackingEnabled(enabled: Boolean) {}
        override fun setUserProperties(properties: Map<String, String>) {}
    }
    private val repository = object : RemoteSyncService {
        override suspend fun syncRemote(quizId: String, quizScore: Int) {}
        override fun getQuizItems() = emptyList<QuizItem>()
    }

    private fun result(score: Int): QuizzesResultViewModel {
        val quiz = QuizItem(
            "quiz", 1, "Quiz", "small", "big", 0, "description", 0, QuizStatus.NOT_STARTED,
            arrayListOf(ResultQuizItem(1, "low", "low text"), ResultQuizItem(2, "mid", "mid text"), ResultQuizItem(3, "high", "high text")),
            arrayListOf()
        )
        return QuizzesResultViewModel(
            QuizResultScreenData("key", quiz, score), QuizRepositoryHolder(repository),
            ScreenNavigator(sequencer), ScreenVisibilityChecker(sequencer), tracker
        )
    }

    @Test
    fun theFirstResultReachingTheScoreWins() {
        assertEquals("low", result(0).level.value)
        assertEquals("low", result(1).level.value)
        assertEquals("mid text", result(2).description.value)
        assertEquals("high", result(3).level.value)
    }

    @Test
    fun aScoreAboveEveryResultKeepsTheLast() {
        val viewModel = result(7)
        assertEquals("high", viewModel.level.value)
        assertEquals("7/0", viewModel.progress.value)
        assertEquals("screen_quiz_results" to mapOf<String, Any>("result" to 7, "levelString" to "high"), events.last())
    }
}
