package b.f.a.k.a.d.bm;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** Continue selects the offer's product, which the selected-product observer then buys. */
public final class ContinueClickListener implements View.OnClickListener {
    public final SpecialOfferReferralFragment fragment;

    public ContinueClickListener(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("click_monetization_continue", fragment.buildAnalyticsParams());
        fragment.viewModel.selectProduct(SelectedProductObserver.OFFER_PRODUCT);
    }
}
