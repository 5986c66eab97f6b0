package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment;

import app.interactors.ScreenNavigator;
import kotlin.reflect.KProperty;

/**
 * Back control of the training screen without tabs; it pops the screen and sends no analytics
 * event.
 */
public final class TrainingBackListener implements View.OnClickListener {
    public final TrainingWithoutTabsFragment fragment;

    public TrainingBackListener(TrainingWithoutTabsFragment trainingWithoutTabsFragment) {
        this.fragment = trainingWithoutTabsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = TrainingWithoutTabsFragment.viewBindingProperties;
        ScreenNavigator.popScreen(this.fragment.getPopScreenInteractor(), null, 3);
    }
}
