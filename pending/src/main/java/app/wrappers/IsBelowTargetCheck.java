package app.wrappers;

import kotlin.jvm.functions.Function0;

public final class IsBelowTargetCheck implements Function0 {
    public final OffsetState state;

    public IsBelowTargetCheck(OffsetState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        OffsetState outer = this.state;
        // This stays true while the value has not yet reached maxValue.
        return (outer.value.getInt() < outer.maxValue.getInt());
    }
}
