/*
 * Static factory returning a new, empty EditorBoundsInfo builder on each call.
 */
package editor;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsInfoFactory {
    public static final EditorBoundsInfo.Builder newBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
