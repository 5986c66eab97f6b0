/*
 * Supplier that returns Integer.MAX_VALUE as a boxed Integer on every call.
 */
package app.helpers;

import kotlin.jvm.functions.Function0;

public final class MaxValueSupplier implements Function0 {
    public MaxValueSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = Integer.MAX_VALUE;
        return Integer.valueOf(i);
    }
}
