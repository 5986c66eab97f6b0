/*
 * Zero-argument callback that resets the owning repository's selection manager and always reports
 * the action as handled by returning true.
 */
package editor;

import kotlin.jvm.functions.Function0;

public final class ResetHandlesAction implements Function0 {
    public final CommentRepository owner;

    public ResetHandlesAction(CommentRepository commentRepository) {
        this.owner = commentRepository;
    }

    @Override
    public final Object invoke() {
        this.owner.selectionManager.reset();
        return Boolean.TRUE;
    }
}
