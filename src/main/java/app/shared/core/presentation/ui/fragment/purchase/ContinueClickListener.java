package app.shared.core.presentation.ui.fragment.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Continue buys the annual trial, as the other paywalls' continue does. */
public final class ContinueClickListener implements View.OnClickListener {
    public final PurchaseJFragment fragment;

    public ContinueClickListener(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.purchaseViewModel.selectProduct("doggy_android_annual_3dtrial", "click_monetization_continue", fragment.getAnalyticsParams());
    }
}
