/*
 * Back button handler for the login screen: a click removes the current screen through the
 * fragment's pop-screen interactor, without tracking analytics or checking any login state first.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.LogInFragment;

import app.interactors.ScreenNavigator;
import kotlin.reflect.KProperty;

public final class LogInBackListener implements View.OnClickListener {
    public final LogInFragment fragment;

    public LogInBackListener(LogInFragment logInFragment) {
        this.fragment = logInFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = LogInFragment.viewBindingProperties;
        this.fragment.getPopScreenInteractor().popScreen();
    }
}
