/*
 * Fills the quiz result screen once, at construction. It posts the quiz description as the title,
 * the score over the question count, and the level and description picked from the quiz's result
 * tiers, then logs an event with the score and level.
 */
package com.weldalio.android.presentation.view.fragments.quizzes

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import repository.QuizRepository
import repository.ResultSource
import f5.Router
import app.analytics.AnalyticsTracker
import quizscreens.QuizzesResultScreenData

class QuizzesResultViewModel(
    private val screenData: QuizzesResultScreenData,
    private val quizRepository: QuizRepository,
    private val quizProgressStore: Router,
    private val resultSource: ResultSource,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    val scoreText = MutableLiveData<String>()

    val levelText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()

    init {
        val quizItem = screenData.quizItem
        titleText.postValue(quizItem.description)
        val questionsCount = quizItem.questions.size
        val resultCount = screenData.score
        // Shows the score against the number of questions, for example 7/10.
        scoreText.postValue("$resultCount/$questionsCount")

        // Takes the first level whose threshold reaches the score; the last level is used otherwise
        var currentLvlString = ""
        var currentDescriptionString = ""
        for (quizResultItem in quizItem.results) {
            currentLvlString = quizResultItem.level
            val points = quizResultItem.maxPoints
            currentDescriptionString = quizResultItem.description
            // With tiers whose maxPoints are 3, 6 and 10 and a score of 5, the first tier fails
            // and the second matches, so the second is used. A score of 12 keeps the last tier,
            // and no tiers leaves both strings empty.
            if (resultCount <= points) {
                break
            }
        }

        analytics.trackEvent("screen_quiz_results", mapOf("result" to resultCount, "levelString" to currentLvlString))
        descriptionText.postValue(currentDescriptionString)
        levelText.postValue(currentLvlString)
    }
}
