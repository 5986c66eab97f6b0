/*
 * Composable content lambda that draws OnboardingNScreen for the stored view model each time it is
 * invoked with a composer.
 */
package app.onboarding.dog;

import util.BitUtils;

import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final OnboardingNViewModel viewModel;

    public ScreenContentLambda(OnboardingNViewModel onboardingNViewModel, int flags) {
        this.viewModel = onboardingNViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // As in DogScreenContent, the caller's flags are discarded and BitUtils.updateFlags(1) is
        // passed in their place.
        OnboardingNScreens.OnboardingNScreen(this.viewModel, (Composer) obj, BitUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
