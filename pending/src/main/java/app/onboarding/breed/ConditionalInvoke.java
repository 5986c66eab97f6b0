/*
 * A completion handler that runs its stored action only when the bottom sheet controller says the
 * sheet is not visible. The throwable argument is only cast, a null one passes the cast, and Unit
 * is returned either way.
 */
package app.onboarding.breed;

import app.sheet.BottomSheetController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoke implements Function1 {
    public final BottomSheetController state;
    public final Function0 action;

    public ConditionalInvoke(BottomSheetController state, Function0 action) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable error = (Throwable)object;
        if (!this.state.isVisible()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
