package app.main.code.presentation.view.fragment.purchase;

import android.app.AlertDialog;
import androidx.lifecycle.Observer;
import com.selnodex.api.entity.paywalls.ProductModel;
import com.weldalio.android.R;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** The start-trial popup: starting the trial buys the product, cancel keeps the offer. */
public final class SpecialOfferGTrialPopupObserver implements Observer<ProductModel> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGTrialPopupObserver(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ProductModel product) {
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(R.string.free_trial)
                .setPositiveButton(R.string.start_free_trial, (dialog, which) ->
                        fragment.viewModel.purchase(fragment.requireActivity(), product, fragment.appPackageName))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
