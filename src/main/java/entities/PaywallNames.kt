package entities

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias PurchaseScreenData = app.paywall2.PurchaseScreenData
