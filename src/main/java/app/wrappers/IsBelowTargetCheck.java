/*
 * Reports whether the scroll state can still move forward, which is true while its value is below
 * the maximum; a value of 300 with a max of 300 gives false.
 */
package app.wrappers;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class IsBelowTargetCheck implements Function0 {
    public final ScrollState state;

    public IsBelowTargetCheck(ScrollState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ScrollState outer = this.state;
        return (outer.getValue() < outer.getMaxValue());
    }
}
