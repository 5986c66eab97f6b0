package app.pets.common.utils

/*
 * The screens of other versions name these classes of the build under this package.
 */

typealias ViewUtils = com.weldalio.android.utils.ViewUtils
