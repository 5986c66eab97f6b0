/*
 * Creates and updates DraggableNode from a callbacks object; Compose keeps the node while elements
 * compare equal, and here equal means holding the identical callbacks instance.
 */
package app.ui.gesture

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics

public class DraggableNodeElement(val callbacks: ChildSemanticsProperties) : ModifierNodeElement<DraggableNode>() {
    override fun create(): DraggableNode {
        val node = DraggableNode()
        node.callbacks = callbacks
        return node
    }

    override fun update(node: DraggableNode) {
        node.callbacks = callbacks
        // Forces the node's semantics to be recomputed so they pick up the new callbacks.
        node.invalidateSemantics()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DraggableNodeElement && callbacks === other.callbacks
    }

    override fun hashCode(): Int {
        return callbacks.hashCode()
    }
}
