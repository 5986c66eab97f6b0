/*
 * Cancellation listener that, when the signal fires, collapses both the highlight range and the
 * preview range of the selection manager's text field state to the empty range.
 */
package editor;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.SelectionManager;

import androidx.compose.ui.text.TextRange;

import textfield.TextFieldState;

public final class TextCancelListener implements CancellationSignal.OnCancelListener {
    public final SelectionManager state;

    public TextCancelListener(SelectionManager state) {
        this.state = state;
    }

    @Override
    public final void onCancel() {
        SelectionManager state = this.state;
        // A null manager ends the call, and a null field state makes the matching step a no-op;
        // the field state is read again before each setter.
        if (state == null) {
            return;
        }
        TextFieldState fieldState = state.fieldState;
        if (fieldState != null) {
            fieldState.setHighlightRange(TextRange.EMPTY);
        }
        TextFieldState fieldState2 = state.fieldState;
        if (fieldState2 != null) {
            fieldState2.setPreviewRange(TextRange.EMPTY);
        }
    }
}
