package app.shared.core.presentation.ui.fragment.purchase;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Clears the cards' selection. */
public final class ClearSelectionObserver implements Observer<Unit> {
    public final PurchaseJFragment fragment;

    public ClearSelectionObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        View[] cards = {fragment.getViewBinding().cvSecond, fragment.getViewBinding().cvThird,
                fragment.getViewBinding().cvFourth, fragment.getViewBinding().cvFifth,
                fragment.getViewBinding().cvSixth};
        for (View card : cards) {
            card.setSelected(false);
        }
    }
}
