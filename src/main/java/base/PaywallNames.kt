package base

/*
 * The paywalls of other versions name the view-model factory's step under these names: none, the
 * screen starts its loading itself.
 */

typealias DefaultFactoryArgs = DefaultFactoryCallback
typealias ViewModelFactoryHelper = DefaultFactoryCallback
