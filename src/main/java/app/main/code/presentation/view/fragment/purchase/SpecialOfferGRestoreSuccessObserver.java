package app.main.code.presentation.view.fragment.purchase;

import androidx.lifecycle.Observer;
import app.helpers.AppUtils;
import com.weldalio.android.R;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** A restore that found access closes the offer; one that found none says so. */
public final class SpecialOfferGRestoreSuccessObserver implements Observer<Boolean> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGRestoreSuccessObserver(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean active) {
        if (Boolean.TRUE.equals(active)) {
            fragment.close();
        } else {
            AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.no_history_purchases));
        }
    }
}
