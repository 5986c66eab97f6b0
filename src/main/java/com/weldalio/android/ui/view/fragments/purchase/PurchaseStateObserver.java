package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import android.view.View;

import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** Clears the cards' selection. */
public final class PurchaseStateObserver implements Observer<Unit> {
    public final PurchaseIFragment fragment;

    public PurchaseStateObserver(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        View[] cards = {fragment.getViewBinding().cvFirst, fragment.getViewBinding().cvSecond,
                fragment.getViewBinding().cvThird, fragment.getViewBinding().cvFourth,
                fragment.getViewBinding().cvFifth, fragment.getViewBinding().cvSixth};
        for (View card : cards) {
            card.setSelected(false);
        }
    }
}
