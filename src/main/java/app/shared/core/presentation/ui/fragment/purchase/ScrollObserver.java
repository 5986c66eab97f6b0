package app.shared.core.presentation.ui.fragment.purchase;

import androidx.lifecycle.Observer;

import com.weldalio.android.core.customview.Pager;

import kotlin.Unit;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Scrolls the cards' pager on to its next page, back to the first after the last. */
public final class ScrollObserver implements Observer<Unit> {
    public final PurchaseJFragment fragment;

    public ScrollObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        Pager pager = fragment.getViewBinding().horizontal;
        int pages = Math.max(1, pager.getPageCount());
        // Pages are a sixth of the pager wide, as the pager counts them.
        pager.smoothScrollTo((pager.getCurrentPage() + 1) % pages * (pager.getWidth() / 6), 0);
    }
}
