/*
 * Handles an answer tap by comparing the clicked and correct ids as strings: a match bumps the
 * quiz view model's correctAnswersCount, and every tap logs click_answer with the current question
 * index and the result.
 */
package app.quizzes

import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesQuestionsFragment

class AnswerClickHandler(val fragment: QuizzesQuestionsFragment) : (String, String) -> Unit {

    override fun invoke(clickedId: String, correctId: String) {
        fragment.viewModel.let { viewModel ->
            val isAnswerCorrect = clickedId == correctId
            if (isAnswerCorrect) viewModel.correctAnswersCount++
            viewModel.analyticsGateway.trackEvent(
                "click_answer",
                mapOf(
                    "questionId" to viewModel.currentQuestionIndex,
                    "isCorrect" to isAnswerCorrect
                )
            )
        }
    }
}
