package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

public final class RestorePurchaseClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public RestorePurchaseClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.restorePurchases();
    }
}
