/*
 * Callback that takes a Float and unboxes it, so a null or non-Float argument throws; it then
 * returns Unit.
 */
package app.helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatIgnoreCallback implements Function1 {
    public FloatIgnoreCallback() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        return Unit.INSTANCE;
    }
}
