/*
 * Builds the quiz result texts once, in init, from the screen data: a title, a score/max progress
 * string, and the level and description of the first result band whose bound covers the score. It
 * also reports the result screen to analytics.
 */
package app.quizzes

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.QuizRepositoryHolder
import app.interactors.ScreenNavigator
import app.interactors.ScreenVisibilityChecker

class QuizzesResultViewModel(
    val quizzesResultScreenData: QuizResultScreenData,
    val saveQuizzesResultInteractor: QuizRepositoryHolder,
    val popScreenInteractor: ScreenNavigator,
    val hasDestinationInStackInteractor: ScreenVisibilityChecker,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

    val progress = MutableLiveData<String>()
    val level = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val title = MutableLiveData<String>()

    init {
        title.value = quizzesResultScreenData.quizItem.imageBig

        // The maximum is the number of questions, so 3 correct out of 5 questions gives progress
        // "3/5".
        val maxScore = quizzesResultScreenData.quizItem.questions.count()
        val score = quizzesResultScreenData.index
        progress.value = "$score/${maxScore}"

        var levelString: String = ""
        var descriptionString: String = ""

        // Each band overwrites both strings before its bound is checked, so the first band with
        // score <= its bound wins, e.g. bounds 2, 4, 5 with score 3 pick the second band. If no
        // bound is reached, the last band's texts remain, and with no bands both stay empty.
        run loop@{
            quizzesResultScreenData.quizItem.results.forEach { result ->
                levelString = result.title
                descriptionString = result.text
                if (score <= result.score) {
                    return@loop
                }
            }
        }

        // The event is sent with the level that was chosen above, before the LiveData values are
        // set.
        analyticsGateway.trackEvent(
            "screen_quiz_results",
            mapOf(
                "result" to score,
                "levelString" to levelString
            )
        )
        description.value = descriptionString
        level.value = levelString
    }
}
