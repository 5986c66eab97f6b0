/*
 * Back click on the dog fitness reading screen: it only asks the fragment's pop-screen interactor
 * to close the current screen, the same thing the dismiss listener for that fragment does.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.DogFitnessReadFragment;

import app.interactors.ScreenNavigator;
import kotlin.reflect.KProperty;

public final class DogFitnessBackListener implements View.OnClickListener {
    public final DogFitnessReadFragment fragment;

    public DogFitnessBackListener(DogFitnessReadFragment dogFitnessReadFragment) {
        this.fragment = dogFitnessReadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getPopScreenInteractor().popScreen();
    }
}
