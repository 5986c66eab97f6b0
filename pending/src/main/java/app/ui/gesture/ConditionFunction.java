/*
 * Computes a value from one stored object, choosing the computation by mode: 0 tests a lazily read
 * number, 1 asks a SelectionManager whether there is a selection, and any other mode parses cache
 * directives from response headers.
 */
package app.ui.gesture;

import network.ResponseMetadata;
import runtime.LazyValue;
import androidx.compose.foundation.text.selection.SelectionManager;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;

public final class ConditionFunction implements Function0 {
    public final int mode;
    /**
     * Its runtime type must match the mode, or invoke fails with a ClassCastException.
     */
    public final Object value;

    public ConditionFunction(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.mode) {
            case 0:
                // Only strictly positive values count: 0.0 and NaN both give false, and 0.5 gives
                // true.
                result = ((Number) ((LazyValue) this.value).getValue()).floatValue() > 0.0f;
                break;
            case 1:
                result = ((SelectionManager) this.value).hasSelection();
                break;
            default:
                ResponseMetadata response = (ResponseMetadata) this.value;
                // This branch returns a CacheControl instead of a Boolean, so callers must expect
                // either type.
                result = CacheControl.Companion.parse(response.headers);
                break;
        }
        return result;
    }
}
