/*
 * Wraps a Function0 so that invoke runs it, discards whatever it returns and always yields Unit.
 */
package app.barking.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionLambda implements Function0 {

    public final Function0 action;

    public UnitActionLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
