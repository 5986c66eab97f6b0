/*
 * Zero-argument callback that looks up the layout node for the owning repository and, unless that
 * node is detached, asks the node's owner to remeasure it. It returns Unit.
 */
package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import layout.LayoutNode;
import layout.LayoutNodes;
import layout.Owners;

public final class UpdateNodeAction implements Function0 {
    public final CommentRepository owner;

    public UpdateNodeAction(CommentRepository commentRepository) {
        this.owner = commentRepository;
    }

    @Override
    public final Object invoke() {
        LayoutNode requireLayoutNode = LayoutNodes.requireLayoutNode(this.owner);
        if (!requireLayoutNode.detached) {
            Owners.requireOwner(requireLayoutNode).requestRemeasure(requireLayoutNode);
        }
        return Unit.INSTANCE;
    }
}
