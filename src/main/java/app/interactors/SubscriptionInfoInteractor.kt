package app.interactors

/** The subscription interactor under the name most of its callers use. */
typealias SubscriptionInfoInteractor = SubscriptionUseCase
