package app.main.code.core.tracking;

import java.util.Map;

import app.analytics.AnalyticsTracker;

/** Tracks the purchases that the special offers of other versions complete. */
public final class PurchaseTracker {
    private final AnalyticsTracker analyticsTracker;

    public PurchaseTracker(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    /** A verified purchase that gave access, with the offer's tracking parameters. */
    public void trackPurchase(Map<String, Object> params) {
        analyticsTracker.trackEvent("purchase_success", params);
    }
}
