package com.google.android.exoplayer2.source.ads

import app.analytics.AnalyticsTracker

/**
 * The project's own event helper (filed under this package): sends the event with one parameter.
 */
object a_2 {
    @JvmStatic
    fun a(key: String, value: String, tracker: AnalyticsTracker, event: String) {
        tracker.trackEvent(event, mapOf(key to value))
    }
}
