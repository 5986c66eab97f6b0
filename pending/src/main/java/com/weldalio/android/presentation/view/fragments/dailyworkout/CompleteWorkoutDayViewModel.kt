/*
 * Backs the screen shown after a workout day is finished. It starts the work built by
 * loadCompleteWorkoutDay as soon as it is created, holds day progress and workout count as
 * LiveData, and fires a one-shot completion event when the user confirms.
 */
package com.weldalio.android.presentation.view.fragments.dailyworkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import f5.Router
import repository.WorkoutDayRepository
import repository.WorkoutProgressRepository

class CompleteWorkoutDayViewModel(
    private val completeWorkoutRepository: Router,
    private val workoutDayRepository: WorkoutDayRepository,
    private val workoutProgressRepository: WorkoutProgressRepository,
    private val workoutAnalytics: AnalyticsTracker
) : BaseViewModel() {

    val completeEvent = SingleLiveEvent<Unit>()
    val dayProgressLiveData = MutableLiveData<Int>()
    val workoutCountLiveData = MutableLiveData<Int>()

    init {
        // Launched from init, so the work begins when the ViewModel is created, before any view
        // observes it. MutableLiveData keeps the latest value for observers that attach later.
        launchWork(
            work = loadCompleteWorkoutDay()
        )
    }

    fun onCompleteClicked() {
        // Posted when the user taps the complete button, so the day's results stay until then.
        completeEvent.postValue(Unit)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Sent on every resume, so coming back to this screen logs the screen view again.
        workoutAnalytics.sendScreen("screen_workout_success")
    }
}
