package b.f.a.k.a.d.bm;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** Close reports the click and leaves the offer. */
public final class CloseClickListener implements View.OnClickListener {
    public final SpecialOfferReferralFragment fragment;

    public CloseClickListener(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("click_monetization_close", fragment.buildAnalyticsParams());
        fragment.popScreenInteractor.popScreen();
    }
}
