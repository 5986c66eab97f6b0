/*
 * Zero-argument callback that asks the owning repository's selection manager to show selection
 * handles and always returns true.
 */
package editor;

import kotlin.jvm.functions.Function0;

public final class EnableHandlesAction implements Function0 {
    public final CommentRepository owner;

    public EnableHandlesAction(CommentRepository commentRepository) {
        this.owner = commentRepository;
    }

    @Override
    public final Object invoke() {
        this.owner.selectionManager.showHandles(true);
        return Boolean.TRUE;
    }
}
