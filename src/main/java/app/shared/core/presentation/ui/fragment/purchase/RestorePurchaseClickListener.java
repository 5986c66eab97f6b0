package app.shared.core.presentation.ui.fragment.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Restore asks the billing service for the purchases made before. */
public final class RestorePurchaseClickListener implements View.OnClickListener {
    public final PurchaseJFragment fragment;

    public RestorePurchaseClickListener(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.purchaseViewModel.restorePurchases();
    }
}
