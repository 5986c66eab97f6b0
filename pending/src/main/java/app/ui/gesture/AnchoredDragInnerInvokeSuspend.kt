/*
 * Unpacks a pair into anchors and a target, then runs the block with the state's drag scope.
 */
package app.ui.gesture

public class AnchoredDragInnerInvokeSuspend(
    private val block: suspend (AnchorDragScope, DragAnchors<Any>, Any?) -> Unit,
    private val draggableState: AnchoredDraggableState<Any>,
) : suspend (Pair<*, *>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pair: Pair<*, *>) {
        // Throws if the first element is not a DragAnchors.
        val anchors = pair.first as DragAnchors<Any>
        val target = pair.second
        block.invoke(draggableState.dragScope, anchors, target)
    }
}
