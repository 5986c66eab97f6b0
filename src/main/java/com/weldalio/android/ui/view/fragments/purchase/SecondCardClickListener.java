package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Card 2 of the purchase screen: selects its product, which the selected-product observer then buys. */
public final class SecondCardClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public SecondCardClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.selectProduct("doggy_android_month_19.99", "click_monetization_2button", fragment.getAnalyticsParams());
    }
}
