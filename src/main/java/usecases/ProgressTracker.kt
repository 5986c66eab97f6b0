package usecases

/** The first session's progress is kept by the state interactor that saves each finished day. */
typealias ProgressTracker = app.interactors.FirstSessionStateInteractor
