/*
 * Supplies the shared EmptyValue singleton on every invocation, holding no state.
 */
package app.init;

import kotlin.jvm.functions.Function0;

public final class EmptyValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return EmptyValue.INSTANCE;
    }
}
