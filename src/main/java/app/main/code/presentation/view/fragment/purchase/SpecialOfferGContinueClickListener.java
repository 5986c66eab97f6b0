package app.main.code.presentation.view.fragment.purchase;

import android.view.View;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** Continue is tracked and buys the chosen card's product (the trial popup may ask first). */
public final class SpecialOfferGContinueClickListener implements View.OnClickListener {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGContinueClickListener(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analyticsTracker.trackEvent("click_monetization_special_getOffer", fragment.getTrackingParams());
        fragment.viewModel.onContinue(fragment.requireActivity(), fragment.appPackageName);
    }
}
