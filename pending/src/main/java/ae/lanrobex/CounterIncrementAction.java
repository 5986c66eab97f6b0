/*
 * When invoked, it stores the last-sync value plus one as last seen, turns haptics on and marks
 * the host's sessions as loaded. It posts true to the loading result only if loading had already
 * finished.
 */
package ae.lanrobex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics.UserPreferences;

public final class CounterIncrementAction implements Function0 {
    public final OnboardingLoadingViewModel host;

    public CounterIncrementAction(OnboardingLoadingViewModel onboardingLoadingViewModel) {
        this.host = onboardingLoadingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OnboardingLoadingViewModel host = this.host;
        UserPreferences prefs = host.prefs;
        // Reads getLastSync but writes setLastSeen, so a last-sync value of 4 stores 5 as last
        // seen.
        prefs.setLastSeen(prefs.getLastSync() + 1);
        prefs.setHapticsEnabled(true);
        host.sessionsLoaded = true;
        // When loading is still running, nothing is posted here, and sessionsLoaded stays set on
        // the host.
        if (host.loadingFinished) {
            host.loadingResult.postValue(Boolean.TRUE);
        }
        return Unit.a;
    }
}
