package b.f.a.k.a.d.bm;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** The offer's label takes the offer too. */
public final class LabelClickListener implements View.OnClickListener {
    public final SpecialOfferReferralFragment fragment;

    public LabelClickListener(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("click_monetization_label", fragment.buildAnalyticsParams());
        fragment.viewModel.selectProduct(SelectedProductObserver.OFFER_PRODUCT);
    }
}
