/*
 * Turns three onboarding callbacks into a composable content lambda. Invoking it with a composer
 * draws OnboardingNContent with the stored back, name and next handlers.
 */
package app.onboarding.dog;

import util.BitUtils;

import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DogScreenContent implements Function2 {
    public final Function0 onBack;
    public final Function1 onName;
    public final Function0 onNext;

    public DogScreenContent(Function0 function0, Function1 function1, Function0 function02, int flags) {
        this.onBack = function0;
        this.onName = function1;
        this.onNext = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming flags are unboxed but not forwarded. Fresh flags from
        // BitUtils.updateFlags(1) are passed instead, so the caller's flags never reach
        // OnboardingNContent.
        OnboardingNScreens.OnboardingNContent(this.onBack, this.onName, this.onNext, (Composer) obj, BitUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
