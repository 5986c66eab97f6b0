package com.weldalio.android.presentation.view.fragments.quizzes

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.navigation.OnboardingStep
import app.quizzes.QuizzesListScreenData
import app.ui.QuizAnswerButton
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.LearnStart
import com.weldalio.android.presentation.view.fragments.LearnStart.idle
import com.weldalio.android.presentation.view.fragments.LearnStart.screen
import com.weldalio.android.presentation.view.fragments.LearnStart.tap
import com.weldalio.android.presentation.view.fragments.LearnStart.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quizzes from the tabs: list, start, the swipe cards, the result by score, and the score kept in the list. */
@RunWith(RobolectricTestRunner::class)
class QuizzesTest {

    @Test
    fun aQuizAnsweredRightEndsAsExpertAndItsScoreIsSaved() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.QUIZZES_LIST, QuizzesListScreenData("QuizzesListScreenData", "knowledge"))
        val list = screen(activity) as QuizzesListFragment
        assertEquals("0", list.viewBinding.totalScore.text.toString())
        tap(list.viewBinding.recyclerView.getChildAt(0))

        val start = screen(activity) as QuizzesStartFragment
        assertEquals("Dog signals", start.binding.tvTitle.text.toString())
        tap(start.binding.btnStart)

        val questions = screen(activity) as QuizzesQuestionsFragment
        val cards = questions.viewBinding.csQuestions
        // quiz_dog_signals' right answers are the second, first and second of each card.
        for ((i, right) in listOf(1, 0, 1).withIndex()) {
            val top = topCard(cards, i)
            tap(views(top).filterIsInstance<QuizAnswerButton>().toList()[right])
            tap(views(top).filterIsInstance<Button>().first { it.id == R.id.button })
        }

        val result = screen(activity) as QuizzesResultFragment
        assertEquals("3/3", result.viewBinding.tvProgress.text.toString())
        assertEquals("Expert", result.viewBinding.tvLevel.text.toString())
        tap(result.viewBinding.btnFinish)
        idle(1000)

        val back = screen(activity) as QuizzesListFragment
        assertEquals("3", back.viewBinding.totalScore.text.toString())
    }

    /** Back from the result shows the questions again: the recreated card stack takes a layout manager of its own. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun backFromTheResultShowsTheQuestionsAgain() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.QUIZZES_LIST, QuizzesListScreenData("QuizzesListScreenData", "knowledge"))
        fun tapShown(v: android.view.View) { com.weldalio.android.tapShown(v); LearnStart.settle() }
        tapShown((screen(activity) as QuizzesListFragment).viewBinding.recyclerView.getChildAt(0))
        tapShown((screen(activity) as QuizzesStartFragment).binding.btnStart)
        val cards = (screen(activity) as QuizzesQuestionsFragment).viewBinding.csQuestions
        for ((i, right) in listOf(1, 0, 1).withIndex()) {
            val top = topCard(cards, i)
            tapShown(views(top).filterIsInstance<QuizAnswerButton>().toList()[right])
            tapShown(views(top).filterIsInstance<Button>().first { it.id == R.id.button })
        }
        assertTrue(screen(activity) is QuizzesResultFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        LearnStart.settle()
        val again = (screen(activity) as QuizzesQuestionsFragment).viewBinding.csQuestions
        assertTrue(again.isShown && again.layoutManager !== cards.layoutManager)
    }

    private fun topCard(cards: RecyclerView, position: Int) =
        cards.findViewHolderForAdapterPosition(position)!!.itemView.also { assertTrue(it.isShown) }
}
