/*
 * After each edit, passes true to the input box's c when the text has content per
 * StringChecks.hasText or its i reports at least one attachment, and false otherwise; the same
 * Editable then goes to the box's z watcher when one is set.
 */
package app.support.messaging;

import android.text.Editable;

import strings.StringChecks;
import utils.SimpleTextWatcher;
import zendesk.classic.messaging.ui.InputBox;

final public class InputTextWatcher extends SimpleTextWatcher {
    public final InputBox inputBox;

    public InputTextWatcher(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    public void afterTextChanged(Editable s) {
        boolean enabled = false;
        boolean hasText = StringChecks.hasText(s.toString());
        int attachmentsCount = this.inputBox.i.getAttachmentsCount();
        if (hasText || attachmentsCount > 0) enabled = true;

        this.inputBox.c(enabled);
        if (inputBox.z != null) { inputBox.z.afterTextChanged(s); }
    }
}
