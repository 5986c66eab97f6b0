package com.weldalio.android.ui.view.fragments.purchase;

import app.provider.ObjectProvider;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;
import com.weldalio.android.presentation.viewmodel.PurchaseViewModel;

/** Builds the purchase screen's view model from what the screen was given by injection. */
public final class PurchaseViewModelCreator implements ObjectProvider<PurchaseViewModel> {
    public final PurchaseIFragment fragment;

    public PurchaseViewModelCreator(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PurchaseViewModel get() {
        return new PurchaseViewModel(fragment.userRepository, fragment.analytics, fragment.prefs,
                fragment.dataManager, fragment.experimentsInteractor, fragment.sessionTracker);
    }
}
