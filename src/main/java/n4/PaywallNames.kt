package n4

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias ViewModelProviderFactory<VM> = app.base.ViewModelFactory<VM>
