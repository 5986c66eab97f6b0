/*
 * Builds the completed-day view model from a fragment's fields, and forwards a media picker result
 * to the launcher's host. Each use needs its own target type: a fragment for get, and for the
 * callback a launcher whose host takes media. The result must be a List or the cast throws.
 */
package app.presentation.bindings

import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.presentation.view.fragments.dailyworkout.CompleteWorkoutDayFragment
import app.provider.ObjectProvider
import mediapicker.MediaPickerLauncher
import mediapicker.MediaSelectionListener

class WorkoutStreakProvider(
    val target: Any
) : ObjectProvider<Any>, ActivityResultCallback<Any> {

    override fun get(): Any {
        val fragment = target as CompleteWorkoutDayFragment
        return CompleteWorkoutDayViewModel(
            popScreenInteractor = fragment.popScreenInteractor,
            getCurrentDaysWorkoutStreakInteractor = fragment.rewardsRouter,
            getLongestDaysWorkoutStreakInteractor = fragment.resultsRouter,
            analyticsGateway = fragment.analytics
        )
    }

    override fun onActivityResult(o: Any) {
        (target as MediaPickerLauncher).run {
            (host as MediaSelectionListener).onMediaSelected(o as List<*>)
        }
    }
}
