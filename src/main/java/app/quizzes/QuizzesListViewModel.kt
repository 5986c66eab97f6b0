package app.quizzes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.QuizHolder
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.weldalio.android.models.domain.QuizItem

class QuizzesListViewModel(
    private val quizzesListScreenData: QuizzesListScreenData,
    private val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    private val getQuizzesInteractor: QuizHolder,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {
    val quizzes = MutableLiveData<List<QuizItem>>()
    val quizzesCount = MutableLiveData<Int>()



    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        analyticsGateway.trackEvent(
            "screen_quiz_main",
            mapOf("source" to quizzesListScreenData.source)
        )

        // Runs on every onStart, so the quizzes reload each time the screen comes back.
        doWork {
            // show the loading state only while there is nothing to display yet
            if (quizzes.value.isNullOrEmpty()) {
                booleanEvents.value = true
            }
            val quizzesList = getQuizzesInteractor.getQuizzes()
            // The total is the sum of the scores over all quizzes. For example, counts 2, 0
            // and 3 give 5, and an empty list gives 0.
            quizzesCount.value = quizzesList.sumOf {
                it.score
            }
            quizzes.value = quizzesList
            booleanEvents.value = false
        }
    }
}
