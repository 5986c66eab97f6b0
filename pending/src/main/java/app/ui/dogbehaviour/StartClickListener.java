package app.ui.dogbehaviour;

import android.view.View;

import app.interactors.ScreenNavigator;
import app.properties.PropertyRef;

import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment;

public final class StartClickListener implements View.OnClickListener {

    public final DogBehaviorItemFragment fragment;

    public StartClickListener(DogBehaviorItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PropertyRef<Object>[] propertyArr = DogBehaviorItemFragment.viewBindingProperties;
        // The click leaves this screen by popping it through the pop interactor. null and 3 are
        // passed straight through to pop.
        ScreenNavigator.pop(fragment.getPopScreenInteractor(), null, 3);
    }
}
