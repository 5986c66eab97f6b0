package lordebex.ui

import androidx.compose.runtime.withFrameMillis
import e1.e2_2
import app.presentation.actions.ChallengeCardHandler

/**
 * Updates the pulse state on every frame until the coroutine is cancelled.
 */
internal suspend fun runPulseIndicator(pulseState: e2_2) {
    while (true) {
        // A new handler is built every frame; the loop ends only when cancellation interrupts
        // withFrameMillis.
        withFrameMillis(ChallengeCardHandler(actionIndex = 1, state = pulseState))
    }
}
