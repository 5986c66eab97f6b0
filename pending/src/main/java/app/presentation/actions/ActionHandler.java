package app.presentation.actions;

import android.view.View;

import app.evmelor.EvmeLorScreenData;

import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment;
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment;
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment;


import app.challenges.ChallengeNotAvailableDialog;

import app.listeners.MyCoursesFragment2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import app.interactors.ScreenAnimationNavigator;



import app.navigation.OnboardingStep;


/**
 * One-argument callback whose meaning depends on kind. Each branch casts the argument to its own
 * type, so a kind paired with the wrong argument throws ClassCastException. (The kind merged in
 * from the UI library's own lambdas, a composition-local update, is not the app's and is left
 * out.)
 */
public final class ActionHandler implements Function1 {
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
                EvmeLorScreenData evmeLorScreenData = new EvmeLorScreenData(pair.getFirst(), pair.getSecond());
                ScreenAnimationNavigator pushScreenInteractor = fragment.getPushScreenInteractor();
                // Opens the challenge post screen with data built from the two strings of the
                // emitted pair.
                pushScreenInteractor.openScreen(OnboardingStep.CHALLENGE_POST, evmeLorScreenData);
                return Unit.INSTANCE;
            case 1:
                ChallengeCatalogueFragment catalogueFragment = (ChallengeCatalogueFragment) obj2;
                Unit unit = (Unit) obj;
                // A new dialog is created on every emission. The Unit argument carries no data.
                ChallengeNotAvailableDialog dialog = new ChallengeNotAvailableDialog();
                dialog.show(catalogueFragment.getChildFragmentManager(), dialog.getTag());
                return Unit.INSTANCE;
            case 2:
                DogTrainerOfferFragment offerFragment = (DogTrainerOfferFragment) obj2;
                Boolean visible = (Boolean) obj;
                View progressView = offerFragment.getViewBinding().progressView;
                // True shows the progress view. False sets it to GONE, so it also stops taking
                // layout space.
                progressView.setVisibility(visible.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            default:
                MyCoursesFragment2 coursesFragment = (MyCoursesFragment2) obj2;
                Unit clickUnit = (Unit) obj;
                // The click is logged before the dog behaviour list is pushed.
                coursesFragment.getAnalytics().logEvent("click_today_decode");
                ScreenAnimationNavigator pushScreenInteractor2 = coursesFragment.getPushScreenInteractor();
                pushScreenInteractor2.openScreen(OnboardingStep.DOG_BEHAVIOR_LIST, null);
                return Unit.INSTANCE;
        }
    }
}
