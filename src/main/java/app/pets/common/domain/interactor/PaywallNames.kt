package app.pets.common.domain.interactor

/*
 * The screens of other versions name these classes of the build under this package.
 */

typealias SubscriptionInfoInteractor = app.interactors.SubscriptionUseCase
