/*
 * An action picked by kind. Kind 0 handles the "don't know" answer on the breed step: it resets
 * the breed-related preferences, records a continue event, and pushes the ninth onboarding step
 * with the view model's screen data. Any other kind returns ComponentOwner.resolveDefault for the
 * source. A source that does not match its kind throws ClassCastException at the cast.
 */
package app.onboarding.breed;

import app.analytics.UserPreferences;
import app.components.ComponentOwner;
import app.interactors.ScreenAnimationNavigator;
import app.navigation.OnboardingStep;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class OnboardingContinueAction implements Function0 {
    public final int kind;
    public final Object source;

    public OnboardingContinueAction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                OnboardingNSeventhViewModel viewModel = (OnboardingNSeventhViewModel)this.source;
                // All three preference writes below go through this one manager taken from the
                // view model.
                UserPreferences preferenceManager = viewModel.preferenceManager;
                // This path clears the breed name, sets duration to 0 and frequency to -1, and tracks
                // a "dont_know" breed answer. Only then does it move to the ninth onboarding step.
                preferenceManager.setBreedName(null);
                preferenceManager.setDuration(0);
                preferenceManager.setFrequency(-1);
                viewModel.analyticsGateway.trackEvent("click_onboarding_continue", MapsKt.mapOf(new Pair("source", "breed"), new Pair("parameters", "dont_know")));
                // The push gets null and 4 as its last two arguments.
                ScreenAnimationNavigator.push(viewModel.pushScreenInteractor, OnboardingStep.ONBOARDING_N_NINTH, viewModel.screenData, null, 4);
                return Unit.INSTANCE;
            }
            default: {
                ComponentOwner viewModel = (ComponentOwner)this.source;
                return ComponentOwner.resolveDefault(viewModel);
            }
        }
    }
}
