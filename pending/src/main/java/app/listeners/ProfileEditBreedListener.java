package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.ProfileEditFragment;

import app.interactors.ScreenAnimationNavigator;
import app.navigation.OnboardingStep;
import kotlin.reflect.KProperty;

/**
 * Edit-breed row of the profile editor. It tracks the tap, then pushes the BREED step, the same
 * step enum the onboarding flow uses.
 */
public final class ProfileEditBreedListener implements View.OnClickListener {
    public final ProfileEditFragment fragment;

    public ProfileEditBreedListener(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = ProfileEditFragment.viewBindingProperties;
        ProfileEditFragment profileEditFragment = this.fragment;
        profileEditFragment.getAnalytics().trackAction("click_editProfile_breed");
        ScreenAnimationNavigator.pushScreen(profileEditFragment.getPushScreenInteractor(), OnboardingStep.BREED, null, null, 6);
    }
}
