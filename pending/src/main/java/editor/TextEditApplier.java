/*
 * Callback that inserts the given annotated text into the editor, returning true when the
 * repository is enabled and false otherwise. With an active input session, it runs a
 * finish-composing command followed by a commit-text command through the field's edit processor.
 * The resulting value goes to the session and then to the change callback. Without a session, it
 * splices the text over the current selection itself. Either way, the new value reaches the field
 * state's onValueChange.
 */
package editor;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import input.FinishComposingCommand;
import input.InputSession;
import input.TextValue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import platform.InputHost;

import text.AnnotatedText;
import androidx.compose.ui.text.TextRange;
import text.TextRanges;

import textfield.TextFieldState;
import textfield.ValueChangeCallback;

public final class TextEditApplier implements Function1 {
    public final CommentRepository owner;
    public final InputHost selectionMapper;

    public TextEditApplier(CommentRepository commentRepository, InputHost inputHost) {
        this.owner = commentRepository;
        this.selectionMapper = inputHost;
    }

    @Override
    public final Object invoke(Object obj) {
        AnnotatedText annotatedText = (AnnotatedText) obj;
        CommentRepository commentRepository = this.owner;
        boolean enabled = commentRepository.enabled;
        boolean handled = false;
        if (enabled) {
            InputSession inputSession = commentRepository.fieldState.inputSession;
            if (inputSession != null) {
                // Finishing composition first leaves no composing region, so the commit replaces
                // the selection. A new cursor position of 1 places the cursor just after the
                // inserted text.
                List commands = kotlin.collections.u_2.h(new EditCommand[]{new FinishComposingCommand(), new CommitTextCommand(annotatedText, 1)});
                TextFieldState fieldState = commentRepository.fieldState;
                EditProcessor processor = fieldState.processor;
                ValueChangeCallback onValueChange = fieldState.onValueChange;
                TextValue newValue = processor.apply(commands);
                // The input session receives the new value before the change callback is notified
                // with that same value.
                inputSession.updateState(null, newValue);
                onValueChange.invoke(newValue);
            } else {
                // Without an input session, replace the selected range directly and move the cursor after the inserted text.
                TextValue currentValue = commentRepository.value;
                String str = currentValue.annotatedText.text;
                long selection = currentValue.selection;
                int rangeMarker = TextRange.UNSPECIFIED;
                // Selection ends may be stored reversed, so min and max give the replaced span.
                // For example, text "abcdef" with selection (4,1) and inserted "XY" becomes
                // "aXYef" with the cursor at 2 + 1 = 3.
                int selectionStart = Math.min((int) (selection >> 32), (int) (selection & 4294967295L));
                String newText = StringsKt.replaceRange(str, selectionStart, Math.max((int) (selection >> 32), (int) (selection & 4294967295L)), annotatedText).toString();
                int cursor = annotatedText.text.length() + selectionStart;
                long cursorRange = TextRanges.pack(cursor, cursor);
                commentRepository.fieldState.onValueChange.invoke(new TextValue(4, newText, cursorRange));
            }
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
