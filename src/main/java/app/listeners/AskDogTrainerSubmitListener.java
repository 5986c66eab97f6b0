/*
 * Handles the continue tap on the dog-trainer question screen. It reads which of five option boxes
 * is checked and reports that choice to analytics, then swaps the question screen for the trainer
 * offer step. The boxes are tested in order from one to five, so if more than one is checked the
 * lowest one wins.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.AskDogTrainerFragment;

import app.interactors.ScreenAnimationNavigator;
import app.interactors.ScreenNavigator;
import app.navigation.OnboardingStep;
import kotlin.Pair;
import kotlin.reflect.KProperty;

public final class AskDogTrainerSubmitListener implements View.OnClickListener {
    public final AskDogTrainerFragment fragment;

    public AskDogTrainerSubmitListener(AskDogTrainerFragment askDogTrainerFragment) {
        this.fragment = askDogTrainerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = AskDogTrainerFragment.PROPERTIES;
        AskDogTrainerFragment askDogTrainerFragment = this.fragment;
        // -1 stays when no box is checked, so the analytics event still fires with ID -1 rather
        // than being skipped.
        int i = -1;
        if (askDogTrainerFragment.getViewBinding().optionOneBox.isChecked()) {
            i = 1;
        } else if (askDogTrainerFragment.getViewBinding().optionTwoBox.isChecked()) {
            i = 2;
        } else if (askDogTrainerFragment.getViewBinding().optionThreeBox.isChecked()) {
            i = 3;
        } else if (askDogTrainerFragment.getViewBinding().optionFourBox.isChecked()) {
            i = 4;
        } else if (askDogTrainerFragment.getViewBinding().optionFiveBox.isChecked()) {
            i = 5;
        }
        askDogTrainerFragment.getAnalytics().trackEvent("click_trainerChat_question_continue", java.util.Collections.singletonMap("ID", (Object) Integer.valueOf(i)));
        // The question screen is popped first, then the offer step is opened with no screen data.
        askDogTrainerFragment.getPopScreenInteractor().popScreen();
        askDogTrainerFragment.getPushScreenInteractor().openScreen(OnboardingStep.DOG_TRAINER_OFFER, null);
    }
}
