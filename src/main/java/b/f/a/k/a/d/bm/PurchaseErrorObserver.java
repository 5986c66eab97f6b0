package b.f.a.k.a.d.bm;

import androidx.lifecycle.Observer;
import app.helpers.AppUtils;
import com.weldalio.android.R;

import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** The purchase could not be checked: the billing problem shows. */
public final class PurchaseErrorObserver implements Observer<Unit> {
    public final SpecialOfferReferralFragment fragment;

    public PurchaseErrorObserver(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.billing_problem));
    }
}
