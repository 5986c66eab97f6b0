/*
 * Callback that unboxes its argument as a Long and returns Unit, so a null or non-Long argument
 * throws.
 */
package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpLongAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        return Unit.INSTANCE;
    }
}
