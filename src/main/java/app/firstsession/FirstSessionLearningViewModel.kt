/*
 * Holds the learning screen's navigation and analytics dependencies and exposes the lesson's
 * contents as LiveData.
 */
package app.firstsession

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.analytics.AnalyticsTracker
import com.weldalio.android.models.domain.ContentItem

class FirstSessionLearningViewModel(
    val firstSessionLearningScreenData: FirstSessionLearningScreenData,
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

  val contentItems = MutableLiveData<List<ContentItem>>()

  init {
    // LiveData keeps the posted list, so an observer that attaches later still receives it.
    doWork {
      contentItems.postValue(firstSessionLearningScreenData.learningLessonItem.contents)
    }
  }
}
