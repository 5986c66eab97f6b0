/*
 * Adapts a one-argument function to a LiveData Observer. Equality and hash come from the wrapped
 * function, so two wrappers of the same function count as one observer, for example when one is
 * removed.
 */
package app.listeners

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(result: Any?) {
        function.invoke(result)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
