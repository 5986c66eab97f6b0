package q4

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias PurchaseEvent = app.billing.PurchaseInfo
typealias PurchaseException = app.billing.BillingFailureException
