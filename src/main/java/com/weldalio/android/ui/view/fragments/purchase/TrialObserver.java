package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import com.weldalio.android.core.customview.Pager;

import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Scrolls the cards' pager on to its next page, back to the first after the last. */
public final class TrialObserver implements Observer<Unit> {
    public final PurchaseIFragment fragment;

    public TrialObserver(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        Pager pager = fragment.getViewBinding().horizontal;
        int pages = Math.max(1, pager.getPageCount());
        // Pages are a sixth of the pager wide.
        pager.smoothScrollTo((pager.getCurrentPage() + 1) % pages * (pager.getWidth() / 6), 0);
    }
}
