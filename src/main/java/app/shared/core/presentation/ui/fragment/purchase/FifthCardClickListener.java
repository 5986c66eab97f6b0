package app.shared.core.presentation.ui.fragment.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Card 5 of the five-card purchase screen: selects its product, which the selected-product observer then buys. */
public final class FifthCardClickListener implements View.OnClickListener {
    public final PurchaseJFragment fragment;

    public FifthCardClickListener(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.purchaseViewModel.selectProduct("doggy_android_annual_24", "click_monetization_5button", fragment.getAnalyticsParams());
    }
}
