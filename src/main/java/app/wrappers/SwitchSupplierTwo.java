package app.wrappers;


import app.onboarding7.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplierTwo implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplierTwo(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The puppy age choice. (The kind merged in from the UI library's own lambdas, a scroll-state read, is not the
        // app's and is left out.) It is the view model's onUnder.
        ((OnboardingViewModel) target).onUnder();
        return Unit.INSTANCE;
    }
}
