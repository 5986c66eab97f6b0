package com.weldalio.android.ui.view.fragments.purchase;

import androidx.core.util.Consumer;

import com.weldalio.android.presentation.viewmodel.PurchaseViewModel;

/** Runs on each new purchase view model: it loads the paywall's products and the comments. */
public final class FactoryCreator implements Consumer<PurchaseViewModel> {
    public static final FactoryCreator CREATOR = new FactoryCreator();

    @Override
    public void accept(PurchaseViewModel viewModel) {
        viewModel.loadComments();
    }
}
