/*
 * Holds a trick list as LiveData, a nullable listState, and a click event. The click event is
 * typed LessonItem, not TrickItem, so its observers receive lesson items.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.TrickItem
import app.base.SingleLiveEvent
import interactors.CourseRepository
import interactors.TrickRepository
import app.analytics.UserPreferences
class TricksViewModel(
    val trickRepository: TrickRepository,
    val courseRepository: CourseRepository,
    val userPreferences: UserPreferences
) : BaseViewModel() {

    val trickListLiveData = MutableLiveData<List<TrickItem>>()
    val trickClickEvent = SingleLiveEvent<LessonItem>()

    var listState: Parcelable? = null
}
