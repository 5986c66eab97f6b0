package app.base.main.domain.interactor

/** The interactors, under the special-offer view model's package. */
typealias ExperimentsInteractor = app.interactors.ExperimentsInteractor
typealias SubscriptionInfoInteractor = app.interactors.SubscriptionUseCase
