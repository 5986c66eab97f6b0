package b.f.a.k.a.d.bm;

import androidx.lifecycle.Observer;
import com.weldalio.android.models.domain.OnboardingTypeItem;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** The onboarding variant loaded by the view model becomes the offer's "onboarding" analytics value. */
public final class OnboardingTypeObserver implements Observer<OnboardingTypeItem> {
    public final SpecialOfferReferralFragment fragment;

    public OnboardingTypeObserver(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(OnboardingTypeItem value) {
        fragment.onboardingType = value.getType();
    }
}
