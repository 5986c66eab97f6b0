/*
 * Loads one workout day's content by workout type and day number when the ViewModel is created. It
 * reports loading through booleanLiveEvent and publishes the items with every video reset to its
 * start. The result's status picks the branch: success clears the loading flag and posts the reset
 * list, error only clears the flag, and a loading status changes nothing.
 */
package com.weldalio.android.presentation.view.fragments.dailyworkout

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import app.analytics.AnalyticsTracker
import f5.ContentRepository
import repository.DayContentRepository
import repository.ExerciseRepository
import f5.Router
import repository.SettingsRepository
import repository.WorkoutPlanSettings
import resource.Status
import workoutscreens.WorkoutDayContentScreenData

class WorkoutDayContentViewModel(
    private val workoutDayContentScreenData: WorkoutDayContentScreenData,
    private val dayContentRepository: DayContentRepository,
    private val workoutRepository: ContentRepository,
    private val contentRepository: Router,
    private val progressRepository: WorkoutPlanSettings,
    private val exerciseRepository: ExerciseRepository,
    private val settingsRepository: SettingsRepository,
    private val dayAnalytics: AnalyticsTracker
) : BaseViewModel() {

    val contentItemsLiveData = MutableLiveData<List<ContentItem>>()
    var dayCount = 0

    init {
        launchWork {
            // The flag is raised before the request and lowered only in the success and error
            // branches, so a LOADING result leaves it raised.
            booleanLiveEvent.postValue(true)
            val data = dayContentRepository.getDayContent(
                workoutType = workoutDayContentScreenData.workoutType,
                dayNumber = workoutDayContentScreenData.dayNumber
            )
            when (data.status) {
                Status.SUCCESS -> {
                    booleanLiveEvent.postValue(false)
                    val newList = mutableListOf<ContentItem>()
                    // data is asserted non-null on success, so a successful result without data
                    // throws here.
                    val dataContainer = data.data!!
                    val workoutDay = dataContainer.workoutDay
                    // Videos start over from the beginning each time the day is opened
                    workoutDay.contentItems.forEach { item ->
                        if (item.contentType() == ContentType.VIDEO) {
                            // After this cast, item is smart-cast to VideoContentItem for the rest
                            // of the branch. An item that reports VIDEO but is of another class
                            // throws ClassCastException.
                            item as VideoContentItem
                            item.playbackPosition = 0L
                            item.videoState = VideoState.NO_PLAY
                        } else if (item.contentType() == ContentType.CLOSED_VIDEO) {
                            // Closed videos keep their playback state in the nested videoContent,
                            // so that nested object is what gets reset.
                            item as ClosedVideoContentItem
                            item.videoContent.playbackPosition = 0L
                            item.videoContent.videoState = VideoState.NO_PLAY
                        }
                        // Every item is added, reset or not, so the posted list keeps the day's
                        // order and size. Only the list is new; the items are the same objects,
                        // changed in place.
                        newList.add(item)
                    }
                    contentItemsLiveData.postValue(
                        newList
                    )
                }

                Status.LOADING -> {

                }

                Status.ERROR -> {
                    booleanLiveEvent.postValue(false)
                }
            }
        }
    }
}
