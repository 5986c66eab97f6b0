package app.presentation.bindings

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.WorkoutCompleteUseCase
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutType
import com.google.android.exoplayer2.source.ads.a_2

class ChangedWorkoutViewModel(
    val changedWorkoutScreenData: ChangedWorkoutScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val completeWorkoutInteractor: WorkoutCompleteUseCase,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

    val selectedIndexLiveData = SingleLiveEvent<Int>()

    init {
        // A null type leaves nothing preselected. Indexes match the radio group child order: PUPPY
        // is 0 and ADULT is 1.
        changedWorkoutScreenData.workoutType?.let {
            // The when must cover every WorkoutType, so a new constant needs an index here.
            val index = when (it) {
                WorkoutType.PUPPY -> 0
                WorkoutType.ADULT -> 1
            }
            selectedIndexLiveData.setValue(index)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Logs on every resume: "no_dog" when there is no type, otherwise "change_workout".
        a_2.a(
            "case",
            if (changedWorkoutScreenData.workoutType == null) "no_dog" else "change_workout",
            analyticsGateway,
            "popup_workout_select"
        )
    }

    /**
     * The chosen plan (the first radio button is the puppy plan) is stored as the workout with no
     * day done yet, so the home list offers its first day; the screen then closes.
     */
    fun onOptionSelected(isPuppy: Boolean) {
        val type = if (isPuppy) WorkoutType.PUPPY else WorkoutType.ADULT
        completeWorkoutInteractor.saveWorkoutComplete(WorkoutCompleteItem(0L, type, 0))
        popScreenInteractor.popScreen()
    }

    // The names the plan popup's shared listeners use
    val args get() = changedWorkoutScreenData
    val router get() = popScreenInteractor
    val navigator get() = pushScreenInteractor
    val workoutHistoryRepository get() = completeWorkoutInteractor
}
