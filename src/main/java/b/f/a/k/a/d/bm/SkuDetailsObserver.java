package b.f.a.k.a.d.bm;

import androidx.lifecycle.Observer;
import java.util.Map;

import com.android.billingclient.api.SkuDetails;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** The store price of the offer's product, when known, is shown under the offer. */
public final class SkuDetailsObserver implements Observer<Map<String, SkuDetails>> {
    public final SpecialOfferReferralFragment fragment;

    public SkuDetailsObserver(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Map<String, SkuDetails> value) {
        SkuDetails details = value.get(SelectedProductObserver.OFFER_PRODUCT);
        if (details != null) {
            fragment.getViewBinding().tvDescription.setText(details.getPrice());
        }
    }
}
