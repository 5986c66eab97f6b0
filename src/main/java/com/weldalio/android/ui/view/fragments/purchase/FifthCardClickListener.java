package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Card 5 of the purchase screen: selects its product, which the selected-product observer then buys. */
public final class FifthCardClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public FifthCardClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.selectProduct("doggy_android_annual_24", "click_monetization_5button", fragment.getAnalyticsParams());
    }
}
