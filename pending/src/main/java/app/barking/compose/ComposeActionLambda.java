/*
 * Holds a close action and its flag bits so that a composer can later call invoke and redraw
 * DogResultComposables.CloseButton with the same inputs.
 */
package app.barking.compose;

import ak.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {

    public final Function0 action;

    public final int flags;

    public ComposeActionLambda(int flags, Function0 action) {
        this.action = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).intValue();
        // OR-ing 1 sets the lowest bit before u_2.e, so flags 4 becomes 5; the changed argument is
        // unboxed but not used.
        int a10 = u_2.e(flags | 1);

        DogResultComposables.CloseButton(action, composer2, a10);
        return Unit.INSTANCE;
    }
}
