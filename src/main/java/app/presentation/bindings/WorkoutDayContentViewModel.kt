/*
 * Loads one day's workout content, for the type and day in its screen data, once, when the view
 * model is built. It raises the inherited loading flag and asks the workout repository for that
 * day. On success it resets each video's playback state, drops forum lesson items and publishes
 * the rest through contentItems.
 */
package app.presentation.bindings

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.resource.Resource
import app.resource.ResultStatus as Status
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.WorkoutCompleteUseCase
import app.interactors.WorkoutInteractor
import app.interactors.WorkoutSessionHolder
import app.interactors.WorkoutSource
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.models.domain.WorkoutDataContainer

class WorkoutDayContentViewModel(
    val workoutDayContentScreenData: WorkoutDayContentScreenData,
    val getWorkoutItemsInteractor: WorkoutSource,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val completeWorkoutInteractor: WorkoutCompleteUseCase,
    val getCompleteWorkoutInteractor: WorkoutSessionHolder,
    val calculateStreaksForWorkout: WorkoutInteractor,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Read only through contentStatus; it starts at 0.
     */
    var loadCount = 0

    /**
     * Holds the filtered item list; it stays unset until a load succeeds.
     */
    val contentItems = MutableLiveData<List<ContentItem>>()

    init {
        doWork {
            val booleanEvents = booleanEvents
            // The flag is raised before the fetch and cleared only on SUCCESS; any other status
            // leaves both it and contentItems as they were.
            booleanEvents.setValue(true)
            val workoutResource: Resource<WorkoutDataContainer> =
                getWorkoutItemsInteractor.workoutRepository.observeWorkoutData(
                    workoutDayContentScreenData.workoutType,
                    workoutDayContentScreenData.dayIndex
                )
            val resource: Resource<WorkoutDataContainer> = workoutResource
            when (resource.status) {
                Status.SUCCESS -> {
                    booleanEvents.setValue(false)
                    val contentItems = ArrayList<ContentItem>()
                    // data must be non-null on SUCCESS or the !! throws. Items are changed in
                    // place rather than copied.
                    resource.data!!.workoutItem.contents.forEach {
                        when {
                            // Each video restarts at position 0 and unplayed; a closed video
                            // resets the video item it wraps. The type field decides the cast, so
                            // an item whose type disagrees with its class throws.
                            it.type == ContentType.VIDEO -> {
                                (it as VideoContentItem).apply {
                                    lastPosition = 0
                                    videoState = VideoState.NO_PLAY
                                }
                            }
                            it.type == ContentType.CLOSED_VIDEO -> {
                                (it as ClosedVideoContentItem).videoContentItem.apply {
                                    lastPosition = 0
                                    videoState = VideoState.NO_PLAY
                                }
                            }
                        }
                        contentItems.add(it)
                    }
                    // disables forum block
                    contentItems.filter { it as? ForumLessonContentItem == null }
                        .let {
                            // The label is needed because the local list of the same name shadows
                            // the property. Example: video, forum, text publishes video then text,
                            // in the same order.
                            this@WorkoutDayContentViewModel.contentItems.setValue(it)
                        }
                }
                else -> {}
            }
        }
    }

    // The names the day screen's shared listeners use
    val args get() = workoutDayContentScreenData
    val router get() = popScreenInteractor
    val navigator get() = pushScreenInteractor

    // The row of the video last opened full screen, which its result updates
    val contentStatus get() = loadCount
}
