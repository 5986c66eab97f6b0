package app.shared.core.presentation.ui.fragment.purchase;

import androidx.lifecycle.Observer;

import app.helpers.AppUtils;
import com.weldalio.android.R;

import kotlin.Unit;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** The purchaser could not be read: the billing problem shows. */
public final class ErrorObserver implements Observer<Unit> {
    public final PurchaseJFragment fragment;

    public ErrorObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.billing_problem));
    }
}
