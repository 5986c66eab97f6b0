package d5

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias AppComponent = di.AppComponent
typealias ComponentFactory = di.ComponentFactory
