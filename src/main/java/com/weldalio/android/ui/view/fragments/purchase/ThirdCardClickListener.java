package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Card 3 of the purchase screen: selects its product, which the selected-product observer then buys. */
public final class ThirdCardClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public ThirdCardClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.selectProduct("doggy_android_3month", "click_monetization_3button", fragment.getAnalyticsParams());
    }
}
