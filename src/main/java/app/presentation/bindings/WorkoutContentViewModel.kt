/*
 * View model that exposes a lesson's content items as LiveData, filled once from the screen data
 * when the instance is created. selectedPosition starts at 0.
 */
package app.presentation.bindings

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.weldalio.android.models.domain.ContentItem

class WorkoutContentViewModel(
    val screenData: LessonScreenData,
    pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
) : BaseViewModel() {

    val contentItems = MutableLiveData<List<ContentItem>>()

    var selectedPosition = 0

    init {
        // Publish the lesson's contents once the view model is created
        doWork {
            // LiveData.setValue must be called on the main thread, so this block has to run there.
            contentItems.setValue(screenData.lessonItem.contents)
        }
    }

}
