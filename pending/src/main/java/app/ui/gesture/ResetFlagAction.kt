/*
 * Marks the visited ParentSemanticsNode childless, invalidates its semantics, and returns false so
 * ancestor traversal stops there.
 */
package app.ui.gesture

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateSemantics

public class ResetFlagAction : (TraversableNode) -> Boolean {
    override fun invoke(item: TraversableNode): Boolean {
        val node = item as ParentSemanticsNode
        node.isChildAttached = false
        node.invalidateSemantics()
        return false
    }
}
