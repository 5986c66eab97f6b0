/*
 * A click listener that leaves the current screen through the fragment's pop interactor, passing
 * null and false.
 */
package app.ui.dogbehaviour;

import android.view.View;


import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment;

public final class StartClickListener implements View.OnClickListener {

    public final DogBehaviorItemFragment fragment;

    public StartClickListener(DogBehaviorItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPopScreenInteractor().openScreen(null, false);
    }
}
