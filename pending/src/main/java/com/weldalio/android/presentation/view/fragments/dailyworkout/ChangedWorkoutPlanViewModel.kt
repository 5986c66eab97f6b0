/*
 * Tells the workout-selection popup which workout type to preselect, and reports the popup to
 * analytics each time it resumes. The type from the screen data is mapped to a position once, at
 * construction. When no type is given, nothing is posted, and the analytics label records that
 * case instead.
 */
package com.weldalio.android.presentation.view.fragments.dailyworkout

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.WorkoutType
import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import f5.ContentRepository
import f5.Router
import repository.WorkoutPlanSettings
import workoutscreens.ChangedWorkoutScreenData

class ChangedWorkoutPlanViewModel(
    val changedWorkoutScreenData: ChangedWorkoutScreenData,
    private val workoutTypeRepository: ContentRepository,
    private val workoutPlanRepository: Router,
    private val workoutPlanSettings: WorkoutPlanSettings,
    private val workoutAnalytics: AnalyticsTracker
) : BaseViewModel() {

    val workoutTypeLiveData = SingleLiveEvent<Int>()

    init {
        changedWorkoutScreenData.workoutType?.let {
            workoutTypeLiveData.postValue(
                when (it) {
                    // PUPPY maps to position 0 and ADULT_DOG to 1. This when has no else branch,
                    // so adding a WorkoutType constant stops compilation until it is given a
                    // position.
                    WorkoutType.PUPPY -> 0
                    WorkoutType.ADULT_DOG -> 1
                }
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // A null workout type is reported as "no_dog"; any other type is reported as
        // "change_workout".
        val label = if (changedWorkoutScreenData.workoutType == null) {
            "no_dog"
        } else {
            "change_workout"
        }
        workoutAnalytics.sendEvent(
            "popup_workout_select",
            mapOf(
                "case" to label
            )
        )
    }

}
