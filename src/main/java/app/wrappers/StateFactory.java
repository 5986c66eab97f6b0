/*
 * Creates a new ScrollState starting at position 0 on each call.
 */
package app.wrappers;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ScrollState(0);
    }
}
