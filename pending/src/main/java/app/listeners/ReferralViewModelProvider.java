package app.listeners;

import com.weldalio.android.presentation.view.fragments.ReferralDetailsFragment;

import app.viewmodel.PrefsViewModel;
import kotlin.reflect.KProperty;

/**
 * Supplies the referral screen's view model.
 */
public final class ReferralViewModelProvider implements r4.h_2 {
    public final ReferralDetailsFragment fragment;

    public ReferralViewModelProvider(ReferralDetailsFragment referralDetailsFragment) {
        this.fragment = referralDetailsFragment;
    }

    @Override // r4.h_2
    public final Object get() {
        KProperty<Object>[] kPropertyArr = ReferralDetailsFragment.properties;
        ReferralDetailsFragment referralDetailsFragment = this.fragment;
        // Every get call builds a new PrefsViewModel from the fragment's current prefs.
        return new PrefsViewModel(referralDetailsFragment.getPrefs());
    }
}
