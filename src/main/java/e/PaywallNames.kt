package e

/*
 * The P paywall names the view-binding helpers under this package.
 */

typealias ViewBindingUtils = util.ViewBindingUtils
