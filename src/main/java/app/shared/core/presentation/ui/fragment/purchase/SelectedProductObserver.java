package app.shared.core.presentation.ui.fragment.purchase;

import androidx.lifecycle.Observer;

import app.helpers.AppUtils;
import com.selnodex.Selnodex;
import com.selnodex.api.entity.paywalls.ProductModel;
import com.weldalio.android.R;

import kotlin.Unit;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** The selected product is bought; with no such product loaded the billing problem shows. */
public final class SelectedProductObserver implements Observer<ProductModel> {
    public final PurchaseJFragment fragment;

    public SelectedProductObserver(PurchaseJFragment fragment) {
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
                fragment.purchaseViewModel.showError(error);
            } else {
                fragment.purchaseViewModel.updatePurchase(fragment.appPackageName, value.getVendorProductId(), purchase.getOrderId());
            }
            return Unit.INSTANCE;
        });
    }
}
