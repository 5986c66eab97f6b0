package app.shared.core.presentation.ui.fragment.purchase;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** After a verified purchase the screen is left. */
public final class ProgressObserver implements Observer<Unit> {
    public final PurchaseJFragment fragment;

    public ProgressObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        fragment.popScreenInteractor.popScreen();
    }
}
