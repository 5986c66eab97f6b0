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
        // Each call goes to presenter.popScreenInteractor through openScreenDefaults, with null
        // and 3 passed unchanged.
        ScreenNavigator.openScreenDefaults(presenter.popScreenInteractor, null, 3);
        return Unit.INSTANCE;
    }

}
