/*
 * Navigation callback that, when invoked, calls the default-argument form of openScreen on the
 * view model's popScreenInteractor.
 */
package app.onboarding.dog;

import app.interactors.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateOnInvokeAction implements Function0 {
    public final OnboardingNViewModel viewModel;

    public NavigateOnInvokeAction(OnboardingNViewModel onboardingNViewModel) {
        this.viewModel = onboardingNViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The interactor is read from the view model on each call, not captured at construction.
        ScreenNavigator.openScreen$default(this.viewModel.popScreenInteractor, null, 3);
        return Unit.INSTANCE;
    }
}
