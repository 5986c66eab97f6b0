package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Card 1 of the purchase screen: selects its product, which the selected-product observer then buys. */
public final class FirstCardClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public FirstCardClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.selectProduct("doggy_android_week", "click_monetization_1button", fragment.getAnalyticsParams());
    }
}
