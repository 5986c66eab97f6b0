package app.pets.common.di.component

/*
 * The screens of other versions name these classes of the build under this package.
 */

typealias AppComponent = app.di3.AppComponent
