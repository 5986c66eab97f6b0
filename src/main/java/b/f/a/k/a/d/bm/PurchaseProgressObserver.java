package b.f.a.k.a.d.bm;

import androidx.lifecycle.Observer;
import android.view.View;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** The progress text shows while a purchase is checked. */
public final class PurchaseProgressObserver implements Observer<Boolean> {
    public final SpecialOfferReferralFragment fragment;

    public PurchaseProgressObserver(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        fragment.getViewBinding().tvProgress.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }
}
