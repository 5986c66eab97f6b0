/*
 * Invoking pops a screen through the presenter's pop-screen interactor and returns Unit. The
 * interactor is fetched from the presenter on each call; only the presenter is fixed at
 * construction.
 */
package app.feature.action;

import app.interactors.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDialogAction implements Function0 {

    public final OnboardingNSixthViewModel presenter;

    public ShowDialogAction(
            OnboardingNSixthViewModel presenter
    ) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // Each call goes back one screen through presenter.popScreenInteractor.
        presenter.getPopScreenInteractor().popScreen();
        return Unit.INSTANCE;
    }

}
