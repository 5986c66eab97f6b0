/*
 * Single Function1 class whose kind picks one of five callbacks bound to a target. Kind 0 opens
 * the challenge post screen from a CurrentChallengeFragment, using data built from the incoming
 * Pair. Kind 1 shows the challenge-not-available dialog from a catalogue fragment. Kind 2 shows or
 * hides the dog-trainer offer's progress view. Kind 3 logs a click and opens the dog behavior list
 * from the courses fragment. Any other kind applies a ComposeState through a state holder. The
 * target and argument must have the types the kind expects, or the casts throw ClassCastException.
 */
package app.presentation.actions;

import android.view.View;

import app.evmelor.EvmeLorScreenData;

import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment;
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment;
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment;

import compose.ComposeState;

import app.challenges.ChallengeNotAvailableDialog;

import app.listeners.MyCoursesFragment2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import locals.Locals;

import app.interactors.ScreenAnimationNavigator;

import providers.ProvidedValueHelper;

import reflect.KProperty;

import app.navigation.OnboardingStep;

import state.StateHolder;

public final class ActionHandler implements Function1 {
    /**
     * Values 0 through 3 select the fragment callbacks, and any other value falls through to the
     * state-holder branch.
     */
    public final int kind;
    public final Object target;

    public ActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CurrentChallengeFragment fragment = (CurrentChallengeFragment) obj2;
                Pair<String, String> pair = (Pair) obj;
                KProperty<Object>[] properties = CurrentChallengeFragment.delegatedProperties;
                // Builds the screen data from the pair's d and e, in that order.
                EvmeLorScreenData evmeLorScreenData = new EvmeLorScreenData(pair.d, pair.e);
                ScreenAnimationNavigator pushScreenInteractor = fragment.getPushScreenInteractor();
                ScreenAnimationNavigator.pushScreen(pushScreenInteractor, OnboardingStep.CHALLENGE_POST, evmeLorScreenData, null, 4);
                return Unit.a;
            case 1:
                ChallengeCatalogueFragment catalogueFragment = (ChallengeCatalogueFragment) obj2;
                // The Unit argument only signals the event and carries no data.
                Unit unit = (Unit) obj;
                KProperty<Object>[] catalogueProperties = ChallengeCatalogueFragment.delegatedProperties;
                ChallengeNotAvailableDialog dialog = new ChallengeNotAvailableDialog();
                // Shown through the child fragment manager, so the dialog belongs to the catalogue
                // fragment rather than directly to its activity.
                dialog.show(catalogueFragment.getChildFragmentManager(), dialog.getTag());
                return Unit.a;
            case 2:
                DogTrainerOfferFragment offerFragment = (DogTrainerOfferFragment) obj2;
                Boolean visible = (Boolean) obj;
                KProperty<Object>[] offerProperties = DogTrainerOfferFragment.delegatedProperties;
                View progressView = offerFragment.getViewBinding().progressView;
                // 0 and 8 are View.VISIBLE and View.GONE, so true shows the progress view and
                // false removes it from layout.
                progressView.setVisibility(visible.booleanValue() ? 0 : 8);
                return Unit.a;
            case 3:
                MyCoursesFragment2 coursesFragment = (MyCoursesFragment2) obj2;
                Unit clickUnit = (Unit) obj;
                KProperty<Object>[] coursesProperties = MyCoursesFragment2.delegatedProperties;
                // The click is logged before navigation starts.
                coursesFragment.getAnalytics().logEvent("click_today_decode");
                ScreenAnimationNavigator pushScreenInteractor2 = coursesFragment.getPushScreenInteractor();
                // Unlike kind 0, no screen data is passed to this screen.
                ScreenAnimationNavigator.pushScreen(pushScreenInteractor2, OnboardingStep.DOG_BEHAVIOR_LIST, null, null, 6);
                return Unit.a;
            default:
                StateHolder stateHolder = (StateHolder) obj2;
                ComposeState composeState = (ComposeState) obj;
                // Passes the incoming state together with the holder's current value for
                // Locals.providedKey to the updater's l.
                stateHolder.updater.l(composeState, ProvidedValueHelper.currentValueOf(stateHolder, Locals.providedKey));
                return Unit.a;
        }
    }
}
