/*
 * Name row click on the profile edit screen: it tracks the name edit action, then opens the NAME
 * onboarding step with a side animation and no screen data. Logging happens before the push.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.ProfileEditFragment;

import app.interactors.ScreenAnimationNavigator;
import app.navigation.AnimationType;
import app.navigation.OnboardingStep;
import kotlin.reflect.KProperty;

public final class ProfileEditNameListener implements View.OnClickListener {
    public final ProfileEditFragment fragment;

    public ProfileEditNameListener(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditFragment profileEditFragment = this.fragment;
        profileEditFragment.getAnalytics().trackAction("click_editProfile_name");
        profileEditFragment.getPushScreenInteractor().openScreenWithAnimation(OnboardingStep.NAME, null, AnimationType.SIDE);
    }
}
