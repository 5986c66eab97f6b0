/*
 * Wraps a Kotlin function as a LiveData Observer and forwards every onChanged value to it.
 * Equality and hash code follow the wrapped function.
 */
package app.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver4(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate counts as equal when its delegate
        // equals this function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun hashCode() = function.hashCode()
}
