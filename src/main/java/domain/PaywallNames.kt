package domain

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias AbTestManager = f5.AbTestManager
typealias ConfigDependency = f5.ConfigDependency
typealias ProductsUseCaseDependency = f5.ProductsUseCaseDependency
typealias SubscriptionDependency = app.analytics.SubscriptionRepository
typealias UseCaseDependency = f5.UseCaseDependency
