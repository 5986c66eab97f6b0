/*
 * Click listener for screen fragments that branches on an integer kind. Kind 0 casts the fragment
 * to HealthCareDetailFragment and hides the root view of its notice binding with visibility 8
 * (View.GONE). Any other kind casts it to ProfileEditFragment and pops the current screen through
 * its pop-screen interactor.
 */
package app.clicks;

import android.view.View;

import app.interactors.ScreenNavigator;
import app.listeners.BaseScreenFragment;

import com.weldalio.android.presentation.view.fragments.ProfileEditFragment;
import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment;

import kotlin.reflect.KProperty;

public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;

    public final BaseScreenFragment fragment;

    /**
     * Takes the fragment before the kind, the reverse of ViewClickListener's argument order.
     */
    public FragmentClickListener(BaseScreenFragment baseScreenFragment, int kind) {
        this.kind = kind;
        this.fragment = baseScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                KProperty<Object>[] properties = HealthCareDetailFragment.delegatedProperties;
                ((HealthCareDetailFragment) this.fragment).getBinding().notice.root.setVisibility(8);
                return;
            default:
                ((ProfileEditFragment) this.fragment).getPopScreenInteractor().popScreen();
                return;
        }
    }
}
