/*
 * Captures a view model, three callbacks and a flag value. On invoke it casts the composer and
 * re-runs DogResultComposables.ResultScreen with all of them, passing them in the order they were
 * captured.
 */
package app.barking.compose;

import ak.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final  class ComposeCallbacksLambda implements Function2 {

    public final BarkingResultViewModel owner;

    public final Function0 onFirst;

    public final Function0 onSecond;

    public final Function0 onThird;

    public final int flags;

    /**
     * Only the first five arguments are stored; the last int is accepted and not kept.
     */
    public ComposeCallbacksLambda(BarkingResultViewModel owner,
                                  Function0 onFirst,
                                  Function0 onSecond,
                                  Function0 onThird, int flags, int unused) {
        this.owner = owner;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).getClass();
        // Here the value given to u_2.e is the constant 1, not flags | 1; flags instead reaches
        // ResultScreen as an ordinary argument.
        int a10 = u_2.e(1);

        DogResultComposables.ResultScreen(owner, onFirst, onSecond, onThird, flags, composer2, a10);
        return Unit.INSTANCE;
    }
}
