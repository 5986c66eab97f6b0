/*
 * Shows a quiz's introduction: the quiz's title, subtitle and description from the screen data are
 * posted once at construction, and each onStart logs a screen event tagged with the quiz id.
 */
package com.weldalio.android.presentation.view.fragments.quizzes

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import quizscreens.QuizzesStartScreenData

class QuizzesStartViewModel(
    private val screenData: QuizzesStartScreenData,
    private val quizRepository: ContentRepository,
    private val quizProgressStore: Router,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()

    override fun onStart(owner: LifecycleOwner) {
        // This runs on every lifecycle start, so coming back to the screen logs the event again.
        analytics.trackEvent("screen_quiz_description", mapOf("quizId" to screenData.quizItem.id))
    }

    init {
        val quizItem = screenData.quizItem
        titleText.postValue(quizItem.title)
        subtitleText.postValue(quizItem.subtitle)
        descriptionText.postValue(quizItem.description)
    }
}
