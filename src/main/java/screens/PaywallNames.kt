package screens

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias PurchaseFlow = app.navigation.OnboardingStep
typealias PurchaseScreenData = app.paywall2.PurchaseScreenData
