package lordebex.ui

import app.analytics.AnalyticsTracker

/** Logs the user's answer to the microphone permission request or to the alert that follows it. */
fun trackPermissionAnswer(event: String, answer: String, analyticInteractor: AnalyticsTracker) {
    analyticInteractor.trackEvent(event, mapOf("answer" to answer))
}
