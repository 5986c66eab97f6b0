/*
 * Forwards each drag update by writing its offset and velocity into the state's float holders.
 */
package app.ui.gesture

public class AnchorDragCallback(val state: AnchoredDraggableState<Any>) : AnchorDragScope {
    override fun onDragDelta(offset: Float, velocity: Float) {
        state.offsetState.floatValue = offset
        state.velocityState.floatValue = velocity
    }
}
