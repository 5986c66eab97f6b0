package factory

/*
 * The special offers of other versions name these classes of the build under this package.
 */

typealias ViewModelProviderFactory<VM> = app.base.ViewModelFactory<VM>
typealias ViewModelFactory<VM> = app.base.ViewModelFactory<VM>
