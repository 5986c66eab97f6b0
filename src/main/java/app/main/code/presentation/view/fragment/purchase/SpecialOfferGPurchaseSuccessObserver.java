package app.main.code.presentation.view.fragment.purchase;

import androidx.lifecycle.Observer;
import app.helpers.AppUtils;
import com.weldalio.android.R;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** A verified purchase that gave access is tracked and the offer closes; one that gave none shows the billing problem. */
public final class SpecialOfferGPurchaseSuccessObserver implements Observer<Boolean> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGPurchaseSuccessObserver(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean active) {
        if (Boolean.TRUE.equals(active)) {
            fragment.purchaseTracker.trackPurchase(fragment.getTrackingParams());
            fragment.close();
        } else {
            AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.billing_problem));
        }
    }
}
