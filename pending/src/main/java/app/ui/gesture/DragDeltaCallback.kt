/*
 * Converts each drag delta into a state-computed offset and reports it to the drag scope.
 */
package app.ui.gesture

import androidx.compose.foundation.gestures.DragScope

public class DragDeltaCallback(private val state: AnchoredDraggableState<Any>) : DragScope {
    override fun dragBy(offset: Float) {
        state.dragScope.onDragDelta(state.newOffsetForDelta(offset))
    }
}
