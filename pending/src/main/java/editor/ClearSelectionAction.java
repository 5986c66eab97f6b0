/*
 * Zero-argument callback that clears the selection through the owning repository's selection
 * manager and always reports the action as handled by returning true.
 */
package editor;

import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0 {
    public final CommentRepository owner;

    public ClearSelectionAction(CommentRepository commentRepository) {
        this.owner = commentRepository;
    }

    @Override
    public final Object invoke() {
        this.owner.selectionManager.clearSelection();
        return Boolean.TRUE;
    }
}
