/*
 * Adapts a plain (T) -> Unit lambda into a LiveData Observer, passing each changed value to it.
 */
package productlist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers count as equal when they wrap equal functions, so a fresh wrapper can match one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
            else -> false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
