/*
 * Loads the quiz list for its screen. Each onStart logs a screen event with the source from the
 * screen data, then runs background work that fetches the items, posts their summed points and the
 * list, and sets the base class's boolean event around the fetch.
 */
package com.weldalio.android.presentation.view.fragments.quizzes

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.QuizItem
import f5.ContentRepository
import repository.QuizItemsSource
import f5.Router
import app.analytics.AnalyticsTracker
import app.quizzes.QuizzesListScreenData

class QuizzesListViewModel(
    private val screenData: QuizzesListScreenData,
    private val quizRepository: ContentRepository,
    private val quizProgressStore: Router,
    private val quizItemsSource: QuizItemsSource,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    val quizzes = MutableLiveData<List<QuizItem>>()
    val totalPoints = MutableLiveData<Int>()

    override fun onStart(owner: LifecycleOwner) {
        analytics.trackEvent("screen_quiz_main", mapOf("source" to screenData.source))
        launchWork {
            // Show the loading state only while nothing has been loaded yet
            if(quizzes.value.isNullOrEmpty()) {
                booleanLiveEvent.postValue(true)
            }

            val response = quizItemsSource.getItems()
            // Sums points over all items, so items worth 10, 20 and 5 give 35, and an empty list
            // gives 0.
            totalPoints.postValue(response.fold(0) { acc, quizItem -> acc + quizItem.points })
            quizzes.postValue(response)
            booleanLiveEvent.postValue(false)
        }
    }
}
