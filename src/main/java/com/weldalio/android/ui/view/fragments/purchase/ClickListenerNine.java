package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import com.weldalio.android.core.customview.WrapContentHeightViewPager;

import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Nudges the comments pager by a third of a page, to show that it scrolls. */
public final class ClickListenerNine implements Observer<Unit> {
    public final PurchaseIFragment fragment;

    public ClickListenerNine(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        WrapContentHeightViewPager pager = fragment.getViewBinding().viewpager;
        if (pager.isFakeDragging()) {
            pager.endFakeDrag();
        }
        if (pager.beginFakeDrag()) {
            pager.fakeDragBy(-pager.getWidth() / 3f);
            pager.endFakeDrag();
        }
    }
}
