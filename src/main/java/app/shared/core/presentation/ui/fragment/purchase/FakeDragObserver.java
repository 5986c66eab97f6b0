package app.shared.core.presentation.ui.fragment.purchase;

import androidx.lifecycle.Observer;

import com.weldalio.android.core.customview.WrapContentHeightViewPager;

import kotlin.Unit;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Nudges the comments pager by a third of a page, to show that it scrolls. */
public final class FakeDragObserver implements Observer<Unit> {
    public final PurchaseJFragment fragment;

    public FakeDragObserver(PurchaseJFragment fragment) {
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
