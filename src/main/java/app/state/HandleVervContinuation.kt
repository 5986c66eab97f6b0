package app.state

import androidx.compose.ui.geometry.Offset

/** Receives how far a pointer moved since the last event, as FragmentActionHandler hands it on. */
interface HandleVervContinuation {
    fun handle(delta: Offset)
}
