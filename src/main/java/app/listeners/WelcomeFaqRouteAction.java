/*
 * Routes a Unit signal from the welcome screen to one of two FAQ screens based on the stored
 * course type. It logs which route was taken before pushing that screen.
 */
package app.listeners;

import com.weldalio.android.presentation.view.fragments.WelcomeFragment;

import app.interactors.ScreenAnimationNavigator;
import app.navigation.OnboardingStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class WelcomeFaqRouteAction implements Function1 {
    public final WelcomeFragment fragment;

    public WelcomeFaqRouteAction(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Unit unit2 = (Unit) obj;
        KProperty<Object>[] kPropertyArr = WelcomeFragment.delegatedProperties;
        WelcomeFragment welcomeFragment = this.fragment;
        // Course type 0 leads to the puppy FAQ. Every other value, including negatives, goes to
        // the problem list.
        if (welcomeFragment.getPrefs().getCourseType() == 0) {
            welcomeFragment.getAnalytics().trackAction("click_welcomeLetter_puppyFAQ");
            ScreenAnimationNavigator.pushScreen(welcomeFragment.getPushScreenInteractor(), OnboardingStep.PUPPY_FAQ, null, null, 6);
            return unit;
        }
        welcomeFragment.getAnalytics().trackAction("click_welcomeLetter_problemsFAQ");
        ScreenAnimationNavigator.pushScreen(welcomeFragment.getPushScreenInteractor(), OnboardingStep.PROBLEM_LIST, null, null, 6);
        return unit;
    }
}
