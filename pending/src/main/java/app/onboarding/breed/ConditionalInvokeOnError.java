/*
 * A job completion handler that calls its stored action only if the bottom sheet controller
 * reports the sheet as hidden. The argument is only cast to Throwable, which a null value passes,
 * and is not otherwise used.
 */
package app.onboarding.breed;

import app.sheet.BottomSheetController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvokeOnError implements Function1 {
    public final BottomSheetController state;
    public final Function0 action;

    public ConditionalInvokeOnError(BottomSheetController state, Function0 action) {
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
