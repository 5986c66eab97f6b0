package purchase

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias AppSettings = app.analytics.UserPreferences
typealias ErrorHandler = app.analytics.NetworkMonitor
typealias PurchaseAnalytics = s4.PurchaseAnalytics
typealias PurchaseCache = s4.PurchaseCache
typealias PurchaseEvents = s4.PurchaseEvents
typealias PurchaseInteractor = app.analytics.AnalyticsTracker
typealias PurchaseNavigator = s4.PurchaseNavigator
