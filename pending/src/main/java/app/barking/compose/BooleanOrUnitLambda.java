/*
 * Adapts a stored callback into a no-argument Function0 whose invoke picks one of two call shapes
 * by kind and returns Unit either way.
 */
package app.barking.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanOrUnitLambda implements Function0 {

    public final uo.d_2 target;

    public final int kind;

    public BooleanOrUnitLambda(uo.d_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // kind 0 treats target as a Function1 and passes true, and any other kind treats it as a
        // Function0, so kind must match target's real type or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ((Function1)target).invoke(true);
                return Unit.INSTANCE;
            }

            default:
                ((Function0)target).invoke();
                return Unit.INSTANCE;
        }
    }
}
