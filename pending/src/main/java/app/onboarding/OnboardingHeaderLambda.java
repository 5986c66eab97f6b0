/*
 * Function2 that calls OnboardingScreenKt.OnboardingRoute for the captured OnboardingViewModel
 * with the o_2 it receives, passing u_2.e(1) as the last argument.
 */
package app.onboarding;

import ak.u_2;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingHeaderLambda implements Function2 {
    public final OnboardingViewModel owner;

    public OnboardingHeaderLambda(OnboardingViewModel onboardingViewModel, int i) {
        this.owner = onboardingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        OnboardingScreenKt.OnboardingRoute(this.owner, composer, u_2.e(1));
        return Unit.INSTANCE;
    }
}
