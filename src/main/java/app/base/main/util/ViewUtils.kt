package app.base.main.util

/** The purchase helpers, under the special-offer view model's package. */
typealias ViewUtils = com.weldalio.android.utils.ViewUtils
