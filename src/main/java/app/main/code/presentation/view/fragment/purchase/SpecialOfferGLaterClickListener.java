package app.main.code.presentation.view.fragment.purchase;

import android.view.View;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** Later is tracked and closes the offer. */
public final class SpecialOfferGLaterClickListener implements View.OnClickListener {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGLaterClickListener(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analyticsTracker.trackEvent("click_monetization_special_later", fragment.getTrackingParams());
        fragment.viewModel.closeScreen();
    }
}
