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
        // Posted once at creation, before the load starts, so it fires whatever the load's
        // outcome.
        completeEvent.postValue(Unit)
        launchWork(
            work = loadCompleteWorkoutDay()
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // Logged on every resume, not only the first display.
        workoutAnalytics.sendScreen("screen_workout_success")
    }
}
