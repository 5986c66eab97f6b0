package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Continue buys the annual trial, as the other paywalls' continue does. */
public final class ContinueClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public ContinueClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.selectProduct("doggy_android_annual_3dtrial", "click_monetization_continue", fragment.getAnalyticsParams());
    }
}
