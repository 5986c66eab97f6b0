package app.wrappers;

import com.weldalio.android.models.domain.DogParentType;
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedFoodQuestionViewModel;

import java.io.File;

import app.navigation.OnboardingStep;
import app.interactors.ScreenAnimationNavigator;
import app.onboarding7.OnboardingViewModel;

import filecache.FileRegistry;

import app.analytics.UserPreferences;

import textinput.FieldController;

import kotlin.Pair;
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
        // with a ClassCastException.
        switch (kind) {
            case 0:
                return (float) ((ScrollLayoutNode) target).scrollState.value.getInt();

            case 1:
                File file = (File) target;
                // Holding FileRegistry.LOCK keeps this removal from racing other code that
                // synchronizes on the same lock.
                synchronized (FileRegistry.LOCK) {
                    FileRegistry.OPEN_PATHS.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;

            case 2:
                return ((FieldController) target).valueSource.get();

            case 3:
                ((FeedFoodQuestionViewModel) target)
                        .events
                        .post(FeedFoodQuestionViewModel.Action.Skip.INSTANCE);
                return Unit.INSTANCE;

            default:
                // In the adult branch, this stores 1 and "adult", logs the continue click with
                // "more6mo", then navigates to the sixth onboarding step.
                OnboardingViewModel viewModel = (OnboardingViewModel) target;
                UserPreferences preferences = viewModel.preferenceManager;
                // This mirrors SwitchSupplierTwo, which stores 2 and "puppy" and logs "less6mo"
                // instead.
                preferences.setMaxItems(1);
                DogParentType.Companion companion = DogParentType.Companion;
                preferences.setTimezone("adult");

                viewModel.analyticsGateway.logEvent(
                        "click_onboarding_continue",
                        kotlin.collections.l0_2.f(
                                new Pair<>("source", "age"),
                                new Pair<>("parameters", "more6mo")
                        )
                );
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
