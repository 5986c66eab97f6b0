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

    // The names the onboarding F, G, H and deep-link view models call it by
    @JvmStatic fun trackScreen(key: String, value: String, tracker: AnalyticsTracker, event: String) = a(key, value, tracker, event)
    @JvmStatic fun logScreen(key: String, value: String, tracker: AnalyticsTracker, event: String) = a(key, value, tracker, event)
    @JvmStatic fun sendWithParam(key: String, value: String, tracker: AnalyticsTracker, event: String) = a(key, value, tracker, event)
    @JvmStatic fun logEvent(key: String, value: String, tracker: AnalyticsTracker, event: String) = a(key, value, tracker, event)
    // The name the onboarding F question and role view models call it by
    @JvmStatic fun logScreenView(key: String, value: String, tracker: AnalyticsTracker, event: String) = a(key, value, tracker, event)
}
