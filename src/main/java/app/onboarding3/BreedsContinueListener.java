/*
 * Handles the continue button on the breed selection screen by opening the next screen through the
 * fragment's screen interactor.
 */
package app.onboarding3;

import android.view.View;

import app.interactors.ScreenNavigator;

import com.weldalio.android.presentation.view.fragments.onboarding.SelectDogBreedsFragment;

public final class BreedsContinueListener implements View.OnClickListener {
    public final SelectDogBreedsFragment fragment;

    public BreedsContinueListener(final SelectDogBreedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.getPopScreenInteractor().openScreen(null, false);
    }
}
