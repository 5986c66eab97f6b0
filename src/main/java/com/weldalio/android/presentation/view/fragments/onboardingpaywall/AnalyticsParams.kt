package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import app.analytics.AnalyticsTracker

/** Logs an event whose parameters may hold nulls, as the onboarding paywalls build them; nulls are left out. */
fun AnalyticsTracker.logEvent(event: String, bundle: Map<String, Any?>) {
    val params = mutableMapOf<String, Any>()
    bundle.forEach { (key, value) -> if (value != null) params[key] = value }
    trackEvent(event, params)
}
