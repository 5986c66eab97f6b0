package s4

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias AppSettings = app.analytics.UserPreferences
typealias ErrorHandler = app.analytics.NetworkMonitor
typealias ParentComponent = app.analytics.AnalyticsTracker
