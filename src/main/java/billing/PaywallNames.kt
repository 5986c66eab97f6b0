package billing

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias PurchaseEvent = app.billing.PurchaseInfo
typealias PurchaseException = app.billing.BillingFailureException
typealias PurchaseNavigator = s4.PurchaseNavigator
typealias PurchaseEvents = s4.PurchaseEvents
typealias PurchaseCache = s4.PurchaseCache
typealias PurchaseAnalytics = s4.PurchaseAnalytics
typealias ErrorHandler = app.analytics.NetworkMonitor

/** The form the special offers call, naming the purchase's source. */
fun PurchaseEvent(productId: String, source: String?) = app.billing.PurchaseInfo(productId, source as Any?)
