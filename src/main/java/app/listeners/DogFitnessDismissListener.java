/*
 * Dismiss click for the dog fitness reading screen, which closes it through the fragment's
 * pop-screen interactor. Its body matches the back listener, so both buttons leave the screen the
 * same way.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.DogFitnessReadFragment;

import app.interactors.ScreenNavigator;
import kotlin.reflect.KProperty;

public final class DogFitnessDismissListener implements View.OnClickListener {
    public final DogFitnessReadFragment fragment;

    public DogFitnessDismissListener(DogFitnessReadFragment dogFitnessReadFragment) {
        this.fragment = dogFitnessReadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getPopScreenInteractor().popScreen();
    }
}
