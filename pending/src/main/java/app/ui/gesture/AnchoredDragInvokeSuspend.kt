/*
 * Starts an anchored drag by first dispatching the initial value to the state, then passing its
 * inputs supplier and the pair-unpacking wrapper to restartable.
 */
package app.ui.gesture

public class AnchoredDragInvokeSuspend(
    private val draggableState: AnchoredDraggableState<Any>,
    private val initialValue: Any?,
    private val block: suspend (AnchorDragScope, DragAnchors<Any>, Any?) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        draggableState.dispatchRawDelta(initialValue)
        restartable(
            DragInputsSupplier(draggableState),
            AnchoredDragInnerInvokeSuspend(block, draggableState)
        )
    }
}
