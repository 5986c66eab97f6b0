package o4

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias Screen = app.navigation.OnboardingStep
typealias ScreenType = app.navigation.OnboardingStep
typealias NavigationType = app.navigation.OnboardingStep
