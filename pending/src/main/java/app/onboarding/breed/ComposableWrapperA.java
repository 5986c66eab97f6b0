/*
 * A recomposition lambda that draws the seventh onboarding screen for its stored view model with
 * the composer passed in. The second argument is not read, and the flags passed along are always
 * derived from the constant 1.
 */
package app.onboarding.breed;

import app.compose.ComposeContext;

import app.flags.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperA implements Function2 {

    public final OnboardingNSeventhViewModel viewModel;

    public ComposableWrapperA(OnboardingNSeventhViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeContext composer = (ComposeContext)object;
        int flags = BitUtils.updateChangedFlags(1);
        OnboardingSeventhScreenKt.OnboardingSeventhScreen(this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
