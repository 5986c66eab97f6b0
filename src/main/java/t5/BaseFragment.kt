package t5

import androidx.annotation.LayoutRes

/**
 * The screen base of the R paywall's version: the older screens' base, with its component lookup
 * and its close request under that version's names.
 */
abstract class BaseFragment(@LayoutRes res: Int = 0) : base.BaseFragment(res) {

    fun <C> get(componentType: Class<C>): C? = getComponent(componentType)

    /** A close asked for by the screen's view model; the screen says how it leaves. */
    open fun onCloseRequested() {
        close()
    }

    // The P paywall leaves so when its view model asks.
    fun finish() = close()
}
