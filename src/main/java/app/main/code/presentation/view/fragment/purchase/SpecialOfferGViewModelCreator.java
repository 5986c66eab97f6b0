package app.main.code.presentation.view.fragment.purchase;

import app.provider.ObjectProvider;
import com.weldalio.android.common.di.app.AppComponent;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;
import com.weldalio.android.presentation.viewmodel.SpecialOfferViewModel;

/** Builds the offer's view model from what the screen was given by injection and the graph's resources. */
public final class SpecialOfferGViewModelCreator implements ObjectProvider<SpecialOfferViewModel> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGViewModelCreator(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public SpecialOfferViewModel get() {
        AppComponent appComponent = fragment.getComponent(AppComponent.class);
        return new SpecialOfferViewModel(appComponent.getResourceManager(), fragment.getUserPreferences(),
                fragment.billingInteractor, fragment.experimentsInteractor, fragment.analyticsTracker,
                appComponent.getEncryptedPrefs());
    }
}
