/*
 * Click handler for the start fragment that logs a continue event and then opens the course
 * introduction step.
 */
package app.weldelio.listeners;

import android.view.View;

import app.interactors.ScreenAnimationNavigator;
import app.listeners.BaseScreenFragment;
import app.navigation.OnboardingStep;

import com.weldalio.android.presentation.view.fragments.weldelio.WeldeLioStartFragment;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.reflect.KProperty;

public final class WeldeLioStartClickListener implements View.OnClickListener {
    public final WeldeLioStartFragment fragment;

    public WeldeLioStartClickListener(WeldeLioStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Held as BaseScreenFragment, the type through which the analytics and the push interactor
        // used below are reached.
        BaseScreenFragment weldeLioStartFragment = this.fragment;
        // The event is sent before navigation with the single property source set to
        // personalizedPlan, so it is recorded even if opening the next screen throws.
        weldeLioStartFragment.getAnalytics().trackEvent("click_onboarding_continue", MapsKt.mapOf(new Pair<>("source", "personalizedPlan")));
        // Opens the introduction step with no screen data and the default animation.
        weldeLioStartFragment.getPushScreenInteractor().openScreen(OnboardingStep.COURSE_INTRO_INTRODUCTION, null);
    }
}
