package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Card 6 of the purchase screen: selects its product, which the selected-product observer then buys. */
public final class SixthCardClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public SixthCardClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.selectProduct("doggy_android_annual_49", "click_monetization_6button", fragment.getAnalyticsParams());
    }
}
