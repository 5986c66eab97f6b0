/*
 * Reads the owner's duration each time it is called and wraps the long in a PackedValue, so the
 * result reflects the current duration rather than the value at construction.
 */
package app.wrappers;

import geometry.PackedValue;

import kotlin.jvm.functions.Function0;

public final class DurationFactory implements Function0 {
    public final PressIndicatorNode owner;

    public DurationFactory(PressIndicatorNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        long duration = owner.duration;
        return new PackedValue(duration);
    }
}
