/*
 * Posts the content items of the workout day carried in the screen data, once, from work launched
 * at construction. No repository call is made for them.
 */
package com.weldalio.android.presentation.view.fragments.dailyworkout

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import f5.ContentRepository
import f5.Router
import workoutscreens.WorkoutContentScreenData

class WorkoutContentViewModel(
    private val workoutContentScreenData: WorkoutContentScreenData,
    contentRepository: ContentRepository,
    private val workoutRepository: Router
) : BaseViewModel() {

    val contentItemsLiveData = MutableLiveData<List<ContentItem>>()
    var pageCount = 0

    init {
        launchWork {
            // postValue lets this work set the value off the main thread.
            contentItemsLiveData.postValue(
                workoutContentScreenData.workoutDay.contentItems
            )
        }
    }
}
