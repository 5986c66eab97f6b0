/*
 * Runs a caller's DragScope block with the state's shared DragDeltaCallback as receiver, so each
 * dragBy inside becomes an anchored offset update.
 */
package app.ui.gesture

import androidx.compose.foundation.gestures.DragScope

public class DragContinuation(
    private val state: DraggableStateImpl,
    private val callbacks: suspend DragScope.() -> Unit,
) : suspend (AnchorDragScope, DragAnchors<Any>) -> Unit {
    override suspend fun invoke(scope: AnchorDragScope, anchors: DragAnchors<Any>) {
        val callback = state.dragCallback
        callbacks.invoke(callback)
    }
}
