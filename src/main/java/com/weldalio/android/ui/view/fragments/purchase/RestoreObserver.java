package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import app.helpers.AppUtils;
import com.weldalio.android.R;

import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** The purchaser could not be read: the billing problem shows. */
public final class RestoreObserver implements Observer<Unit> {
    public final PurchaseIFragment fragment;

    public RestoreObserver(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.billing_problem));
    }
}
