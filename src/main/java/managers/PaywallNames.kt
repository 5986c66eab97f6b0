package managers

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias AppSettings = app.analytics.UserPreferences
typealias ErrorHandler = app.analytics.NetworkMonitor
typealias ParentComponent = app.analytics.AnalyticsTracker
typealias PurchaseAnalytics = s4.PurchaseAnalytics
typealias PurchaseCache = s4.PurchaseCache
typealias PurchaseEvents = s4.PurchaseEvents
typealias PurchaseNavigator = s4.PurchaseNavigator
