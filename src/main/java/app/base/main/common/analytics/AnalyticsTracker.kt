package app.base.main.common.analytics

/** The special-offer view model's analytics, under its version's package. */
typealias AnalyticsTracker = app.analytics.AnalyticsTracker
