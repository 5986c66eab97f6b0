/*
 * A no-argument action picked by kind. Kind 0 pops the current screen through the view model's pop
 * interactor, with null and 3 as the remaining arguments, and returns Unit. Any other kind applies
 * the deferred call's function to its stored argument and returns that result as is.
 */
package app.onboarding.breed;

import app.deferred.DeferredCall;
import app.interactors.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Object source;

    public DelegatingAction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ScreenNavigator.pop(((OnboardingNSeventhViewModel) this.source).popScreenInteractor, null, 3);
                return Unit.INSTANCE;
            }
            default: {
                DeferredCall holder = (DeferredCall) this.source;
                return holder.function.apply(holder.argument);
            }
        }
    }
}
