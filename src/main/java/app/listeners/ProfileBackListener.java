/*
 * Back button handler for the profile screen: each click removes the current screen through the
 * fragment's pop-screen interactor, with no analytics event and no confirmation step.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.ProfileFragment;

import app.interactors.ScreenNavigator;
import kotlin.reflect.KProperty;

public final class ProfileBackListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileBackListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = ProfileFragment.viewBindingProperties;
        this.fragment.getPopScreenInteractor().popScreen();
    }
}
