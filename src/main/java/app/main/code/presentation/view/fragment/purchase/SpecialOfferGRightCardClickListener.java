package app.main.code.presentation.view.fragment.purchase;

import android.view.View;
import com.weldalio.android.databinding.SpecialOfferFFragmentBinding;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** The right card becomes the one continue buys. */
public final class SpecialOfferGRightCardClickListener implements View.OnClickListener {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGRightCardClickListener(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.setSelectedCard(1);
        SpecialOfferFFragmentBinding binding = fragment.getViewBinding();
        binding.cvLeft.setChecked(false);
        binding.cvRight.setChecked(true);
    }
}
