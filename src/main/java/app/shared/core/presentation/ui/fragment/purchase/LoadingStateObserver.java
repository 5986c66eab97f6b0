package app.shared.core.presentation.ui.fragment.purchase;

import android.view.View;

import androidx.lifecycle.Observer;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** The progress text shows while a restore or a purchase is checked. */
public final class LoadingStateObserver implements Observer<Boolean> {
    public final PurchaseJFragment fragment;

    public LoadingStateObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        fragment.getViewBinding().tvProgress.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }
}
