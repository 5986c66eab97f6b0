package app.main.code.presentation.view.fragment.purchase;

import android.view.View;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** Restore is tracked and looks for the user's purchases. */
public final class SpecialOfferGRestoreClickListener implements View.OnClickListener {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGRestoreClickListener(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analyticsTracker.trackEvent("click_monetization_restore_purchase", fragment.getTrackingParams());
        fragment.viewModel.restorePurchases();
    }
}
