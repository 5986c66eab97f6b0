package viewmodel

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias ViewModelFactory<VM> = app.base.ViewModelFactory<VM>
typealias ViewModelProviderFactory<VM> = app.base.ViewModelFactory<VM>
