/*
 * Adapts a lambda to an untyped LiveData Observer, passing each value to it. Equality and hash
 * code come from the wrapped function, so two wrappers around the same lambda count as one
 * observer.
 */
package app.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        (other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate())

    override fun hashCode() = getFunctionDelegate().hashCode()
}
