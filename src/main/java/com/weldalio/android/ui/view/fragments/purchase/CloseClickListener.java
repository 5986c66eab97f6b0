package com.weldalio.android.ui.view.fragments.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Close reports the click and leaves the screen. */
public final class CloseClickListener implements View.OnClickListener {
    public final PurchaseIFragment fragment;

    public CloseClickListener(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("click_monetization_close", fragment.getAnalyticsParams());
        fragment.popScreenInteractor.popScreen();
    }
}
