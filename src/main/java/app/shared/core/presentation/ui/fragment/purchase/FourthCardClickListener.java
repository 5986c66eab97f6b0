package app.shared.core.presentation.ui.fragment.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Card 4 of the five-card purchase screen: selects its product, which the selected-product observer then buys. */
public final class FourthCardClickListener implements View.OnClickListener {
    public final PurchaseJFragment fragment;

    public FourthCardClickListener(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.purchaseViewModel.selectProduct("doggy_android_annual_3dtrial", "click_monetization_4button", fragment.getAnalyticsParams());
    }
}
