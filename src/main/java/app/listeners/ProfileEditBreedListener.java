/*
 * Breed row click on the profile edit screen: it records the breed edit action in analytics, then
 * pushes the BREED onboarding step with a side animation and null screen data, in that order.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.ProfileEditFragment;

import app.interactors.ScreenAnimationNavigator;
import app.navigation.AnimationType;
import app.navigation.OnboardingStep;
import kotlin.reflect.KProperty;

public final class ProfileEditBreedListener implements View.OnClickListener {
    public final ProfileEditFragment fragment;

    public ProfileEditBreedListener(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditFragment profileEditFragment = this.fragment;
        profileEditFragment.getAnalytics().trackAction("click_editProfile_breed");
        profileEditFragment.getPushScreenInteractor().openScreenWithAnimation(OnboardingStep.BREED, null, AnimationType.SIDE);
    }
}
