package app.presentation.actions

import androidx.compose.runtime.MutableFloatState

/**
 * A frame callback of the bark translator's listening pulse: each frame sets the pulse to the
 * fraction of its period that has passed (0 at the start of a beat, near 1 at its end).
 */
class ChallengeCardHandler(
    private val actionIndex: Int,
    private val state: MutableFloatState,
) : (Long) -> Unit {
    override fun invoke(frameTimeMillis: Long) {
        state.floatValue = (frameTimeMillis % PULSE_PERIOD_MS).toFloat() / PULSE_PERIOD_MS
    }

    private companion object {
        const val PULSE_PERIOD_MS = 1500L
    }
}
