package app.shared.core.presentation.ui.fragment.purchase;

import androidx.lifecycle.Observer;

import com.weldalio.android.models.domain.OnboardingTypeItem;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** The onboarding variant loaded by the view model becomes the screen's "onboarding" analytics value. */
public final class OnboardingTypeObserver implements Observer<OnboardingTypeItem> {
    public final PurchaseJFragment fragment;

    public OnboardingTypeObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(OnboardingTypeItem value) {
        fragment.onboardingType = value.getType();
    }
}
