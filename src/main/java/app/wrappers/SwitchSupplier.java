package app.wrappers;

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedFoodQuestionViewModel;


import app.onboarding7.OnboardingViewModel;




import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind decides both the target's type and the action; a target of the wrong type fails
        // with a ClassCastException. (The kinds merged in from the libraries' own lambdas, a
        // scroll-state read, a file-lock release and a text-field value, are not the app's and
        // are left out.)
        switch (kind) {
            case 3:
                ((FeedFoodQuestionViewModel) target)
                        .getEvents()
                        .postValue(FeedFoodQuestionViewModel.Action.Skip.INSTANCE);
                return Unit.INSTANCE;
            default:
                // In the adult branch, this stores 1 and "adult", logs the continue click with
                // "more6mo", then navigates to the sixth onboarding step: what the view model's
                // onOlder does. This mirrors SwitchSupplierTwo, which takes the puppy side.
                ((OnboardingViewModel) target).onOlder();
                return Unit.INSTANCE;
        }
    }
}
