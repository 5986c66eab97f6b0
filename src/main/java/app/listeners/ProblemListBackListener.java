/*
 * Back button handler for the problem list screen: a click only asks the fragment's pop-screen
 * interactor to close the current screen, with nothing logged.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.ProblemListFragment;

import app.interactors.ScreenNavigator;
import kotlin.reflect.KProperty;

public final class ProblemListBackListener implements View.OnClickListener {
    public final ProblemListFragment fragment;

    public ProblemListBackListener(ProblemListFragment problemListFragment) {
        this.fragment = problemListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getPopScreenInteractor().popScreen();
    }
}
