package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.RecommendedProductType
import f5.GamesRepository
import f5.WorkoutRepository
import app.base.SingleLiveEvent
import app.analytics.UserPreferences
class GamesViewModel(
    val gamesRepository: GamesRepository,
    val workoutRepository: WorkoutRepository,
    val userSettings: UserPreferences
) : BaseViewModel() {

    val lessons = MutableLiveData<List<LessonItem>>()

    /**
     * Keeps the list scroll state in the ViewModel so it can be restored when the view is
     * recreated.
     */
    var listState: Parcelable? = null

    /**
     * A one-shot event, so a product click is delivered once and not replayed.
     */
    val productClickEvent = SingleLiveEvent<RecommendedProductType>()

}
