/*
 * Age row click on the profile edit screen: it logs the age edit action, then opens the AGE
 * onboarding step with no screen data and a side animation. Analytics is tracked before navigation
 * starts.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.ProfileEditFragment;

import app.interactors.ScreenAnimationNavigator;
import app.navigation.AnimationType;
import app.navigation.OnboardingStep;
import kotlin.reflect.KProperty;

public final class ProfileEditAgeListener implements View.OnClickListener {
    public final ProfileEditFragment fragment;

    public ProfileEditAgeListener(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditFragment profileEditFragment = this.fragment;
        profileEditFragment.getAnalytics().trackAction("click_editProfile_age");
        profileEditFragment.getPushScreenInteractor().openScreenWithAnimation(OnboardingStep.AGE, null, AnimationType.SIDE);
    }
}
