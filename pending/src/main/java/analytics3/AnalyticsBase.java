/*
 * Declares an analytics tracker that adds nothing to BaseTracker.
 */
package analytics3;

import tracking.BaseTracker;

public class AnalyticsBase extends BaseTracker {
}
