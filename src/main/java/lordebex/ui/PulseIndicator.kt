package lordebex.ui

import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.MutableFloatState
import app.presentation.actions.ChallengeCardHandler

/**
 * Updates the pulse state on every frame until the coroutine is cancelled.
 */
internal suspend fun runPulseIndicator(pulseState: MutableFloatState) {
    while (true) {
        // A new handler is built every frame; the loop ends only when cancellation interrupts
        // withFrameMillis.
        withFrameMillis(ChallengeCardHandler(actionIndex = 1, state = pulseState))
    }
}
