package b.f.a.k.a.d.bm;

import androidx.lifecycle.Observer;

import app.helpers.AppUtils;
import com.selnodex.Selnodex;
import com.selnodex.api.entity.paywalls.ProductModel;
import com.weldalio.android.R;

import kotlin.Unit;

import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** The selected product is bought; with no such product loaded, or when the purchase fails, the billing problem shows. */
public final class SelectedProductObserver implements Observer<ProductModel> {
    /** The annual trial, the product of the special offers. */
    public static final String OFFER_PRODUCT = "doggy_android_annual_3dtrial";

    public final SpecialOfferReferralFragment fragment;

    public SelectedProductObserver(SpecialOfferReferralFragment fragment) {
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
                AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.billing_problem));
            } else {
                fragment.viewModel.updatePurchase(fragment.packageName, value.getVendorProductId(), purchase.getOrderId());
            }
            return Unit.INSTANCE;
        });
    }
}
