package app.shared.core.presentation.ui.fragment.purchase;

import app.provider.ObjectProvider;
import com.weldalio.android.presentation.viewmodel.PurchaseViewModel;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Builds the purchase screen's view model from what the screen was given by injection. */
public final class PurchaseViewModelCreator implements ObjectProvider<PurchaseViewModel> {
    public final PurchaseJFragment fragment;

    public PurchaseViewModelCreator(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PurchaseViewModel get() {
        return new PurchaseViewModel(fragment.userSettings, fragment.analytics, fragment.prefs,
                fragment.billingInteractor, fragment.experimentsInteractor, fragment.analyticsTracker);
    }
}
