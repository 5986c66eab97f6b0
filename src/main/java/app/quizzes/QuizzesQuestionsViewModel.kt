package app.quizzes

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.weldalio.android.models.domain.QuestionQuizItem

/**
 * Holds the state of a quiz in progress: the question list, loaded once from the screen data's
 * quiz item at construction, plus counters that AnswerClickHandler updates and NextQuestionAction
 * reads.
 */
class QuizzesQuestionsViewModel(
    val screenData: QuizzesQuestionsScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {
    val questions = MutableLiveData<List<QuestionQuizItem>>()
    val questionNumber = MutableLiveData<Int>()

    var correctAnswersCount = 0
    var currentQuestionIndex = 0

    init {
        this.questions.value = screenData.quizItem.questions
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every start, so returning to the screen logs screen_quiz_in_progress again.
        analyticsGateway.trackAction("screen_quiz_in_progress")
    }
}
