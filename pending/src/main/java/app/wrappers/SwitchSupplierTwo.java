package app.wrappers;

import com.weldalio.android.models.domain.DogParentType;

import app.navigation.OnboardingStep;
import app.interactors.ScreenAnimationNavigator;
import app.onboarding7.OnboardingViewModel;

import kotlin.Pair;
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
        int kind = this.kind;
        Object target = this.target;
        // kind 0 returns the scroll maximum as a float; any other kind handles the puppy age
        // choice.
        switch (kind) {
            case 0:
                return (float) ((ScrollLayoutNode) target).scrollState.maxValue.getInt();

            default:
                OnboardingViewModel viewModel = (OnboardingViewModel) target;

                // This mirrors the adult branch in SwitchSupplier, which stores 1 and "adult" and
                // logs "more6mo"; keep the two in step when changing either.
                viewModel.preferenceManager.setMaxItems(2);
                DogParentType.Companion companion = DogParentType.Companion;
                viewModel.preferenceManager.setTimezone("puppy");

                // Analytics: click continue
                viewModel.analyticsGateway.logEvent(
                        "click_onboarding_continue",
                        kotlin.collections.l0_2.f(
                                new Pair<>("source", "age"),
                                new Pair<>("parameters", "less6mo")
                        )
                );

                // Navigate to next onboarding step
                ScreenAnimationNavigator.navigate(
                        viewModel.pushScreenInteractor,
                        OnboardingStep.ONBOARDING_N_SIXTH,
                        viewModel.onboardingData,
                        null,
                        4
                );
                return Unit.INSTANCE;
        }
    }
}
