package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import app.helpers.AppUtils;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** The view model's message shows in a snackbar. */
public final class ErrorObserver implements Observer<String> {
    public final PurchaseIFragment fragment;

    public ErrorObserver(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String value) {
        AppUtils.showSnackbar(fragment.requireView(), value);
    }
}
