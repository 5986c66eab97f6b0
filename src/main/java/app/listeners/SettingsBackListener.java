/*
 * Back button handler for the settings screen: each click asks the fragment's pop-screen
 * interactor to remove the current screen, with no analytics recorded and nothing saved first.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.SettingsFragment;

import app.interactors.ScreenNavigator;
import kotlin.reflect.KProperty;

public final class SettingsBackListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsBackListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = SettingsFragment.viewBindingProperties;
        this.fragment.getPopScreenInteractor().popScreen();
    }
}
