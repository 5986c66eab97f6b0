/*
 * Backs the completed-workout-day screen. It exposes a one-shot close event and two LiveData
 * streak values, which LoadStreakCoroutine fills once the view model is built. Resuming the screen
 * logs an analytics event. The navigator and tracker are public so that click bindings can call
 * them directly.
 */
package app.presentation.bindings

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ScreenNavigator
import app.interactors.WorkoutHolder
import app.interactors.WorkoutProgressHolder

@Suppress(
    "UNUSED_PARAMETER",
    "ClassName",
    "PropertyName",
    "ArrayInDataClass",
    "EnumEntryName",
    "REDUNDANT_CALL_OF_CONVERSION_METHOD",
    "UNUSED_ANONYMOUS_PARAMETER",
    "NestedLambdaShadowedImplicitParameter",
    "RemoveRedundantQualifierName",
    "ObjectPropertyName",
    "UNUSED_VARIABLE",
    "UnusedImport",
    "unused"
)
class CompleteWorkoutDayViewModel(
    val popScreenInteractor: ScreenNavigator,
    val getCurrentDaysWorkoutStreakInteractor: WorkoutProgressHolder,
    val getLongestDaysWorkoutStreakInteractor: WorkoutHolder,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {
    val closeEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val currentStreak: androidx.lifecycle.MutableLiveData<Int> = androidx.lifecycle.MutableLiveData()
    val longestStreak: androidx.lifecycle.MutableLiveData<Int> = androidx.lifecycle.MutableLiveData()

    /**
     * This runs on every resume, so coming back to the screen logs the screen event again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackEvent("screen_workout_success")
    }

    init {
        // The property initializers above run before this block in source order, so the
        // coroutine's postValue calls always find the LiveData fields created. Keep this block
        // below them.
        doWork(LoadStreakCoroutine(this))
    }
}
