/*
 * Three-argument callback that moves the text selection to a start and end offset pair, but only
 * when the repository is enabled. A false flag sends both offsets through the repository's offset
 * mapping first. The new range is bounds-checked against the current text, and handle or toolbar
 * state is updated. The same text with the new range is then pushed through the field state's
 * change callback. It returns true only when a changed, in-range selection was applied.
 */
package editor;

import callbacks.CoroutineHandler;

import input.TextValue;

import androidx.compose.foundation.text.selection.SelectionManager;

import androidx.compose.ui.text.TextRange;
import text.TextRanges;

import textfield.HandleState;

public final class CourseDetailClickListener implements CoroutineHandler {
    public final CommentRepository owner;

    public CourseDetailClickListener(CommentRepository commentRepository) {
        this.owner = commentRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        boolean booleanValue = (Boolean) obj3;
        CommentRepository commentRepository = this.owner;
        // A false flag means the offsets still need mapping through offsetMapping, while a true
        // flag uses them exactly as given.
        if (!booleanValue) {
            intValue = commentRepository.offsetMapping.mapOffset(intValue);
        }
        if (!booleanValue) {
            intValue2 = commentRepository.offsetMapping.mapOffset(intValue2);
        }
        boolean handled = false;
        if (commentRepository.enabled) {
            long selection = commentRepository.value.selection;
            int rangeMarker = TextRange.UNSPECIFIED;
            // The packed selection holds start in the high 32 bits and end in the low 32, so start
            // 2 and end 5 is stored as (2L << 32) | 5. An unchanged range returns false with no
            // side effects.
            if (intValue != ((int) (selection >> 32)) || intValue2 != ((int) (4294967295L & selection))) {
                // Offsets that are negative or past the text length hide the toolbar and handles
                // instead of changing the value.
                if (Math.min(intValue, intValue2) >= 0 && Math.max(intValue, intValue2) <= commentRepository.value.annotatedText.text.length()) {
                    // Handles are shown only for a non-empty range whose offsets were mapped. A
                    // collapsed range, or offsets used as given, hides the toolbar and handles.
                    if (!booleanValue && intValue != intValue2) {
                        commentRepository.selectionManager.showHandles(true);
                    } else {
                        SelectionManager selectionManager = commentRepository.selectionManager;
                        selectionManager.setToolbarVisible(false);
                        selectionManager.setHandleState(HandleState.None);
                    }
                    // The annotated text is kept, only the selection changes, and the composition
                    // argument is null.
                    commentRepository.fieldState.onValueChange.invoke(new TextValue(commentRepository.value.annotatedText, TextRanges.pack(intValue, intValue2), null));
                    handled = true;
                } else {
                    SelectionManager selectionManager2 = commentRepository.selectionManager;
                    selectionManager2.setToolbarVisible(false);
                    selectionManager2.setHandleState(HandleState.None);
                }
            }
        }
        return Boolean.valueOf(handled);
    }
}
