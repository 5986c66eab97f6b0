package b.f.a.k.a.d.bm;

import androidx.core.util.Consumer;

import com.weldalio.android.presentation.viewmodel.SpecialOfferViewModel;

/** Runs on each new offer view model: it loads the paywalls' products. */
public final class SpecialOfferViewModelMapper implements Consumer<SpecialOfferViewModel> {
    public static final SpecialOfferViewModelMapper INSTANCE = new SpecialOfferViewModelMapper();

    @Override
    public void accept(SpecialOfferViewModel viewModel) {
        viewModel.loadPaywalls();
    }
}
