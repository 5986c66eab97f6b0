package base

import androidx.core.util.Consumer

/**
 * The view-model factory's step on a new view model as the Q paywall names it: none, the screen's
 * factory starts its loading.
 */
object DefaultFactoryCallback : Consumer<Any?> {
    override fun accept(value: Any?) {
    }
}
