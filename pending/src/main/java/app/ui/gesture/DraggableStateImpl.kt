/*
 * Adapts the anchored state to DraggableState: drag blocks and raw deltas both go through one
 * DragDeltaCallback, and drag always runs at UserInput priority whatever priority is passed.
 */
package app.ui.gesture

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState

public class DraggableStateImpl(public val state: AnchoredDraggableState<Any>) : DraggableState {
    public val dragCallback: DragDeltaCallback

    init {
        dragCallback = DragDeltaCallback(state)
    }

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        state.anchoredDrag(MutatePriority.UserInput, DragContinuation(this, block))
    }

    override fun dispatchRawDelta(delta: Float) {
        dragCallback.dragBy(delta)
    }
}
