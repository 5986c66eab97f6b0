package app.main.code.core.di.component;

import app.analytics.AnalyticsTracker;
import app.main.code.core.tracking.PurchaseTracker;

/** What the special offers of other versions take from the common part of the graph; app.di3.AppComponent implements it. */
public interface CommonComponent {
    AnalyticsTracker analyticsTracker();

    PurchaseTracker purchaseTracker();
}
