package app.wrappers;

import saver.SaveScope;

import kotlin.jvm.functions.Function2;

public final class ValueSelector implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        SaveScope scope = (SaveScope) o;
        OffsetState state = (OffsetState) o1;
        // Only the int value is saved; remainder and maxValue are not kept.
        return state.value.getInt();
    }
}
