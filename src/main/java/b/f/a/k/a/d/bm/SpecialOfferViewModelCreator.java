package b.f.a.k.a.d.bm;

import app.provider.ObjectProvider;
import com.weldalio.android.presentation.viewmodel.SpecialOfferViewModel;

import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** Builds the offer's view model from what the screen was given by injection. */
public final class SpecialOfferViewModelCreator implements ObjectProvider<SpecialOfferViewModel> {
    public final SpecialOfferReferralFragment fragment;

    public SpecialOfferViewModelCreator(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public SpecialOfferViewModel get() {
        return new SpecialOfferViewModel(fragment.analyticsManager, fragment.prefs, fragment.billingInteractor,
                fragment.experimentsInteractor, fragment.analytics, fragment.preferenceManager);
    }
}
