package app.shared.core.presentation.ui.fragment.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Card 2 of the five-card purchase screen: selects its product, which the selected-product observer then buys. */
public final class SecondCardClickListener implements View.OnClickListener {
    public final PurchaseJFragment fragment;

    public SecondCardClickListener(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.purchaseViewModel.selectProduct("doggy_android_month_19.99", "click_monetization_2button", fragment.getAnalyticsParams());
    }
}
