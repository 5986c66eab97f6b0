/*
 * Casts each accepted value to CompleteWorkoutDayViewModel; any other type throws
 * ClassCastException.
 */
package app.presentation.bindings

import androidx.core.util.Consumer

class StreakConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        val viewModel = t as CompleteWorkoutDayViewModel
    }
}
