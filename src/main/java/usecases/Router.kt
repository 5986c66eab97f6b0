package usecases

/** The second-day screens' router is the screens' back navigator, which also ends the first session's flow. */
typealias Router = app.interactors.ScreenNavigator
