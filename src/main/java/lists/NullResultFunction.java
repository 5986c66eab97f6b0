/*
 * Unboxes its Number argument, discards the value and returns null; a non-Number argument throws
 * ClassCastException.
 */
package lists;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return null;
    }
}
