package app.main.code.presentation.view.fragment.purchase;

import androidx.lifecycle.Observer;
import app.helpers.AppUtils;
import com.weldalio.android.R;
import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** The purchase failed or could not be checked: the billing problem shows. */
public final class SpecialOfferGPurchaseErrorObserver implements Observer<Unit> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGPurchaseErrorObserver(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.billing_problem));
    }
}
