package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Card 4 of the purchase screen: selects its product, which the selected-product observer then buys. */
public final class FourthCardClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public FourthCardClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.selectProduct("doggy_android_annual_3dtrial", "click_monetization_4button", fragment.getAnalyticsParams());
    }
}
