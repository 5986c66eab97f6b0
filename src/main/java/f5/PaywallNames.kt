package f5

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias PurchaseFlowDependency = app.analytics.SubscriptionRepository
typealias PurchaseDependency = app.analytics.SubscriptionRepository
typealias PaywallDependency = app.analytics.SubscriptionRepository
typealias ExtraDependency = app.analytics.SubscriptionRepository
typealias BillingDependency = app.analytics.SubscriptionRepository
typealias ProductsDependency = app.analytics.SubscriptionRepository
