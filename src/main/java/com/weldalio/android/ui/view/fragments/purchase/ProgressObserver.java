package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import android.view.View;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** The progress text shows while a restore or a purchase is checked. */
public final class ProgressObserver implements Observer<Boolean> {
    public final PurchaseIFragment fragment;

    public ProgressObserver(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        fragment.getViewBinding().tvProgress.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }
}
