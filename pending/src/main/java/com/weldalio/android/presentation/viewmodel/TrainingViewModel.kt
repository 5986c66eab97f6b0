/*
 * Holds the state of a training screen: course containers as LiveData, a nullable listState, and
 * one-off events for course and lesson taps, title and back. Each onStart first publishes
 * isFirstLoad, then starts the initial load.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.LessonItem
import app.base.SingleLiveEvent
import handlers.InitialLoad
import interactors.CourseRepository
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import tracking.EventTracker

class TrainingViewModel(
    val trainingRepository: CourseRepository,
    val userPreferences: UserPreferences,
    val analyticsTracker: ResourceProvider
) : BaseViewModel() {

    var listState: Parcelable? = null

    val courseClickEvent = SingleLiveEvent<CourseItem>()
    val lessonClickEvent = SingleLiveEvent<LessonItem>()
    val titleEvent = SingleLiveEvent<String>()
    val backEvent = SingleLiveEvent<Unit>()
    val courseListLiveData = MutableLiveData<List<CourseDataContainer>>()

    val eventTracker = EventTracker()

    /**
     * It starts true, and onStart publishes whatever it holds at that moment.
     */
    var isFirstLoad = true

    override fun onStart(owner: LifecycleOwner) {
        // postValue hands the value to the main thread later. If it is posted again before
        // dispatch, only the last value reaches observers.
        booleanLiveEvent.postValue(isFirstLoad)
        // The load action gets this view model and a null second argument.
        launchAction(InitialLoad(this, null))
    }
}
