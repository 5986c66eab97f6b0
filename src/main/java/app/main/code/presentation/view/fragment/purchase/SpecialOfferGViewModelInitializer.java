package app.main.code.presentation.view.fragment.purchase;

import androidx.core.util.Consumer;

import com.weldalio.android.presentation.viewmodel.SpecialOfferViewModel;

/** Runs on each new offer view model: it loads the paywalls' products. */
public final class SpecialOfferGViewModelInitializer implements Consumer<SpecialOfferViewModel> {
    public static final SpecialOfferGViewModelInitializer INSTANCE = new SpecialOfferGViewModelInitializer();

    @Override
    public void accept(SpecialOfferViewModel viewModel) {
        viewModel.loadPaywalls();
    }
}
