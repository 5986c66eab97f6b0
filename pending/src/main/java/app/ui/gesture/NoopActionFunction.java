/*
 * Casts its argument to SemanticsReceiver and returns Unit without setting anything, so an
 * argument of the wrong type still fails with a ClassCastException.
 */
package app.ui.gesture;

import semantics.SemanticsReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoopActionFunction implements Function1 {
    public NoopActionFunction() {}

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver builderSpec = (SemanticsReceiver) obj;
        return Unit.INSTANCE;
    }
}
