/*
 * A modifier node that, on detach, clears the child-attached flag of the nearest ancestor that has
 * the parent semantics key, and that passes its semantics to those ancestors through a kind-0
 * SwitchFunction.
 */
package app.ui.gesture

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class DraggableNode : Modifier.Node(), SemanticsModifierNode {
    /**
     * Assigned by the element in create and update before the node is used.
     */
    lateinit var callbacks: ChildSemanticsProperties

    override fun onDetach() {
        traverseAncestors(ParentSemanticsKey.key, ResetFlagAction())
    }

    @Suppress("UNCHECKED_CAST")
    override fun SemanticsPropertyReceiver.applySemantics() {
        this@DraggableNode.traverseAncestors(
            ParentSemanticsKey.key,
            SwitchFunction(0, this) as (TraversableNode) -> Boolean
        )
    }
}
