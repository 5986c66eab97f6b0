/*
 * Handles a try-again choice by logging an analytics event and then running the stored onDone
 * callback.
 */
package app.barking.compose;

import app.analytics.AnalyticsTracker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TryAgainLambda implements Function1<Boolean, Unit> {

    public final BarkingResultViewModel owner;

    public final Function0 onDone;

    public TryAgainLambda(BarkingResultViewModel owner, Function0 onDone) {
        this.owner = owner;
        this.onDone = onDone;
    }

    @Override
    public Unit invoke(Boolean p1) {
        // Unboxing p1 throws NullPointerException if null is passed.
        boolean hit = p1;
        AnalyticsTracker tracker = owner.analyticsGateway;
        // true is reported as mixed and false as no_result, in a one-entry map under the key
        // result.
        String resultName = hit ? "mixed" : "no_result";
        tracker.trackEvent("try_again_bark_ai", MapsKt.mapOf(new Pair("result", resultName)));
        // onDone runs only after trackEvent returns, so an exception thrown while tracking skips
        // it.
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
