package app.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** The click of an ActionButton: a short haptic tick, then the button's action. */
class ActionClickListener(
    private val hapticFeedback: HapticFeedback,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        action()
    }
}
