package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import com.weldalio.android.models.domain.OnboardingTypeItem;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** The onboarding variant loaded by the view model becomes the screen's "onboarding" analytics value. */
public final class ProductObserver implements Observer<OnboardingTypeItem> {
    public final PurchaseIFragment fragment;

    public ProductObserver(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(OnboardingTypeItem value) {
        fragment.onboardingType = value.getType();
    }
}
