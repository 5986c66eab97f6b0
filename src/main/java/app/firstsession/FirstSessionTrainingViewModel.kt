/*
 * View model for the training screen. It publishes the training lessons at once, loads the
 * first-session lesson item through the unlock executor, logs a screen event on every resume, and
 * on close logs a click event before popping the screen. Both events are tagged with the first
 * lesson's analytic value and content name.
 */
package app.firstsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.FirstSessionLessonInteractor
import app.interactors.ScreenNavigator
import app.interactors.UnlockStepExecutor
import app.analytics.AnalyticsTracker
import com.weldalio.android.models.domain.FirstSessionLessonItem
import com.weldalio.android.models.domain.LessonItem

class FirstSessionTrainingViewModel(
    val firstSessionTrainingScreenData: TrainingScreenData,
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val saveFirstSessionLessonInteractor: FirstSessionLessonInteractor,
    val getFirstSessionDaysInteractor: UnlockStepExecutor,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

  val lessons = MutableLiveData<List<LessonItem>>()

  var lessonItem: FirstSessionLessonItem? = null

  init {
    lessons.postValue(firstSessionTrainingScreenData.trainingLessons)
    doWork {
      // lessonItem stays null until this block has run, so anything reading it must handle null.
      lessonItem = getFirstSessionDaysInteractor.execute()
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    // trainingLessons[0] throws on an empty list, and a null analytic is sent as an empty string.
    val params = mapOf(
        "Day" to (firstSessionTrainingScreenData.trainingLessons[0].analytic ?: ""),
        "content" to ContentNameMapper.toContentName(firstSessionTrainingScreenData.trainingLessons[0].courseId)
    )
    analyticsGateway.trackEvent("screen_session_training", params)
  }

  fun onCloseClicked() {
    val params = mapOf(
        "Day" to (firstSessionTrainingScreenData.trainingLessons[0].analytic ?: ""),
        "content" to ContentNameMapper.toContentName(firstSessionTrainingScreenData.trainingLessons[0].courseId)
    )
    analyticsGateway.trackEvent("click_session_training_close", params)
    popScreenInteractor.openScreen()
  }

}
