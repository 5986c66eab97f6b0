package app.quizzes

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import androidx.lifecycle.LifecycleOwner

/**
 * Exposes a quiz's name, description and big image as LiveData for the start screen, copied once
 * from the screen data at construction, and logs screen_quiz_description with the quiz id on each
 * start.
 */
class QuizzesStartViewModel(
    val screenData: QuizStartScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val imageUrl = MutableLiveData<String>()

    /**
     * Values are set at construction, so observers that attach later still receive them.
     */
    init {
        title.value = screenData.quizItem.name
        subtitle.value = screenData.quizItem.description
        imageUrl.value = screenData.quizItem.imageBig
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        analyticsGateway.trackEvent(
            "screen_quiz_description",
            mapOf("quizId" to screenData.quizItem.id)
        )
    }
}
