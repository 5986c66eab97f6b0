/*
 * Back button for the training screen without tabs: a click closes the current screen through the
 * fragment's pop-screen interactor and does nothing else.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment;


public final class TrainingBackListener implements View.OnClickListener {
    public final TrainingWithoutTabsFragment fragment;

    public TrainingBackListener(TrainingWithoutTabsFragment trainingWithoutTabsFragment) {
        this.fragment = trainingWithoutTabsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getPopScreenInteractor().popScreen();
    }
}
