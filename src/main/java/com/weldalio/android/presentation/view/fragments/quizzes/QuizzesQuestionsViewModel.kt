/*
 * Gives the questions screen the quiz's questions from the screen data, posting them once at
 * construction, and logs an in-progress screen event on each onStart.
 */
package com.weldalio.android.presentation.view.fragments.quizzes

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.QuestionQuizItem
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import app.quizzes.QuizzesQuestionsScreenData

class QuizzesQuestionsViewModel(
    private val screenData: QuizzesQuestionsScreenData,
    private val quizRepository: ContentRepository,
    private val quizProgressStore: Router,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    val questions = MutableLiveData<List<QuestionQuizItem>>()
    val questionIndex = MutableLiveData<Int>()

    init {
        questions.postValue(screenData.quizItem.questions)
    }

    override fun onStart(owner: LifecycleOwner) {
        analytics.logEvent("screen_quiz_in_progress")
    }

    /**
     * These counters start at zero, and nothing in this class changes them, so callers own their
     * updates.
     */
    var currentIndex = 0
    var answeredCount = 0
}
