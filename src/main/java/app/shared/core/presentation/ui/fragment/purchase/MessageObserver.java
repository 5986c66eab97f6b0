package app.shared.core.presentation.ui.fragment.purchase;

import androidx.lifecycle.Observer;

import app.helpers.AppUtils;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** The view model's message shows in a snackbar. */
public final class MessageObserver implements Observer<String> {
    public final PurchaseJFragment fragment;

    public MessageObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String value) {
        AppUtils.showSnackbar(fragment.requireView(), value);
    }
}
