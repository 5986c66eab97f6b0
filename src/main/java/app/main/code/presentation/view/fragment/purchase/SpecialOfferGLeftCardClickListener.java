package app.main.code.presentation.view.fragment.purchase;

import android.view.View;
import com.weldalio.android.databinding.SpecialOfferFFragmentBinding;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** The left card becomes the one continue buys. */
public final class SpecialOfferGLeftCardClickListener implements View.OnClickListener {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGLeftCardClickListener(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.setSelectedCard(0);
        SpecialOfferFFragmentBinding binding = fragment.getViewBinding();
        binding.cvLeft.setChecked(true);
        binding.cvRight.setChecked(false);
    }
}
