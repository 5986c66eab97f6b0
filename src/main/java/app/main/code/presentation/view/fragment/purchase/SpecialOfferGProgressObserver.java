package app.main.code.presentation.view.fragment.purchase;

import androidx.lifecycle.Observer;
import com.weldalio.android.databinding.SpecialOfferFFragmentBinding;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** While a purchase or restore runs, continue and restore can't be pressed. */
public final class SpecialOfferGProgressObserver implements Observer<Boolean> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGProgressObserver(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean inProgress) {
        SpecialOfferFFragmentBinding binding = fragment.getViewBinding();
        binding.btnContinue.setEnabled(!Boolean.TRUE.equals(inProgress));
        binding.restorePurchase.setEnabled(!Boolean.TRUE.equals(inProgress));
    }
}
