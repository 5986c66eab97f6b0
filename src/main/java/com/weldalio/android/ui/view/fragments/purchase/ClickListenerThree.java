package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** After a verified purchase the screen is left. */
public final class ClickListenerThree implements Observer<Unit> {
    public final PurchaseIFragment fragment;

    public ClickListenerThree(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        fragment.popScreenInteractor.popScreen();
    }
}
