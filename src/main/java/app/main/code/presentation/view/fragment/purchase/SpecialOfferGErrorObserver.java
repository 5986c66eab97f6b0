package app.main.code.presentation.view.fragment.purchase;

import androidx.lifecycle.Observer;
import app.helpers.AppUtils;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** The offer's error message shows. */
public final class SpecialOfferGErrorObserver implements Observer<String> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGErrorObserver(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        AppUtils.showSnackbar(fragment.requireView(), message);
    }
}
