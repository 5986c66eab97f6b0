package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import app.helpers.AppUtils;
import com.selnodex.Selnodex;
import com.selnodex.api.entity.paywalls.ProductModel;
import com.weldalio.android.R;

import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** The selected product is bought; with no such product loaded the billing problem shows. */
public final class CloseObserver implements Observer<ProductModel> {
    public final PurchaseIFragment fragment;

    public CloseObserver(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ProductModel value) {
        if (value == null) {
            AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.billing_problem));
            return;
        }
        Selnodex.INSTANCE.makePurchase(fragment.requireActivity(), value, (purchase, error) -> {
            if (error != null) {
                fragment.viewModel.showError(error);
            } else {
                fragment.viewModel.updatePurchase(fragment.appPackageName, value.getVendorProductId(), purchase.getOrderId());
            }
            return Unit.INSTANCE;
        });
    }
}
