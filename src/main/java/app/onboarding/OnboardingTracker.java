/*
 * Called with a page index, it fetches the AnalyticsTracker from the view model on every call and
 * records one fixed screen name for each of pages 0, 1 and 2.
 */
package app.onboarding;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Reports the onboarding screen shown for the given page index.
public final class OnboardingTracker implements Function1 {
    public final OnboardingViewModel owner;

    public OnboardingTracker(OnboardingViewModel onboardingViewModel) {
        this.owner = onboardingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws a NullPointerException before any tracking.
        int page = (Integer) obj;
        AnalyticsTracker analyticsGateway = this.owner.getAnalyticsGateway();
        // Any other index, such as 3 or -1, falls through every branch and records nothing,
        // although the tracker was already fetched.
        if (page != 0) {
            if (page != 1) {
                if (page == 2) {
                    analyticsGateway.trackScreen("screen_onboarding_formSkills");
                }
            } else {
                analyticsGateway.trackScreen("screen_onboarding_train15min");
            }
        } else {
            analyticsGateway.trackScreen("screen_onboarding_whatWeHave");
        }
        return Unit.INSTANCE;
    }
}
