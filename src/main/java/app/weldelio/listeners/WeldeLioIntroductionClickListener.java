/*
 * Click handler for the introduction fragment that dismisses the screen by calling popScreen on
 * the fragment's pop interactor. The clicked view is ignored, so the same listener works on any
 * view.
 */
package app.weldelio.listeners;

import android.view.View;

import app.interactors.ScreenNavigator;

import com.weldalio.android.presentation.view.fragments.weldelio.WeldeLioIntroductionFragment;

import kotlin.reflect.KProperty;

public final class WeldeLioIntroductionClickListener implements View.OnClickListener {
    public final WeldeLioIntroductionFragment fragment;

    public WeldeLioIntroductionClickListener(WeldeLioIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Closes this screen through the pop interactor.
        this.fragment.getPopScreenInteractor().popScreen();
    }
}
