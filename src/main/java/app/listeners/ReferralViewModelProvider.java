/*
 * Supplies a PrefsViewModel built from the referral details fragment's preferences. Each get call
 * constructs a new instance rather than returning a cached one.
 */
package app.listeners;

import com.weldalio.android.presentation.view.fragments.ReferralDetailsFragment;

import app.viewmodel.PrefsViewModel;

public final class ReferralViewModelProvider implements app.provider.ObjectProvider<PrefsViewModel> {
    public final ReferralDetailsFragment fragment;

    public ReferralViewModelProvider(ReferralDetailsFragment referralDetailsFragment) {
        this.fragment = referralDetailsFragment;
    }

    @Override
    public final PrefsViewModel get() {
        ReferralDetailsFragment referralDetailsFragment = this.fragment;
        return new PrefsViewModel(referralDetailsFragment.getPrefs());
    }
}
