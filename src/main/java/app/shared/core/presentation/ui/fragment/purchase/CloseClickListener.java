package app.shared.core.presentation.ui.fragment.purchase;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Close reports the click and leaves the screen. */
public final class CloseClickListener implements View.OnClickListener {
    public final PurchaseJFragment fragment;

    public CloseClickListener(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("click_monetization_close", fragment.getAnalyticsParams());
        fragment.popScreenInteractor.popScreen();
    }
}
