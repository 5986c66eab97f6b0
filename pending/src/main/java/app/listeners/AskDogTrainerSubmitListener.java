package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.AskDogTrainerFragment;

import app.interactors.ScreenAnimationNavigator;
import app.interactors.ScreenNavigator;
import app.navigation.OnboardingStep;
import kotlin.Pair;
import kotlin.reflect.KProperty;

/**
 * Continue button of the ask-a-trainer question screen.
 */
public final class AskDogTrainerSubmitListener implements View.OnClickListener {
    public final AskDogTrainerFragment fragment;

    public AskDogTrainerSubmitListener(AskDogTrainerFragment askDogTrainerFragment) {
        this.fragment = askDogTrainerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = AskDogTrainerFragment.PROPERTIES;
        AskDogTrainerFragment askDogTrainerFragment = this.fragment;
        // Options are tested first to fifth, so the earliest checked one wins; with none checked
        // the tracked ID stays -1. Example: second and fourth checked gives ID 2.
        int i = -1;
        if (askDogTrainerFragment.getViewBinding().firstOption.isChecked()) {
            i = 1;
        } else if (askDogTrainerFragment.getViewBinding().secondOption.isChecked()) {
            i = 2;
        } else if (askDogTrainerFragment.getViewBinding().thirdOption.isChecked()) {
            i = 3;
        } else if (askDogTrainerFragment.getViewBinding().fourthOption.isChecked()) {
            i = 4;
        } else if (askDogTrainerFragment.getViewBinding().fifthOption.isChecked()) {
            i = 5;
        }
        // Tracked before navigating, so the choice is recorded even though this screen is popped
        // and the trainer offer step pushed.
        askDogTrainerFragment.getAnalytics().trackEvent("click_trainerChat_question_continue", kotlin.collections.k0_2.b(new Pair("ID", Integer.valueOf(i))));
        ScreenNavigator.popScreen(askDogTrainerFragment.getPopScreenInteractor(), null, 3);
        ScreenAnimationNavigator.pushScreen(askDogTrainerFragment.getPushScreenInteractor(), OnboardingStep.DOG_TRAINER_OFFER, null, null, 6);
    }
}
