/*
 * Builds a ScrollState from a boxed int position; a null argument fails with a
 * NullPointerException on unboxing.
 */
package app.wrappers;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function1;

public final class StateFactoryFromInt implements Function1 {
    @Override
    public final Object invoke(Object o) {
        int initialValue = (Integer) o;
        return new ScrollState(initialValue);
    }
}
