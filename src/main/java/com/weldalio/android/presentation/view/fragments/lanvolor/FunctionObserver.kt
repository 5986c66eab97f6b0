package com.weldalio.android.presentation.view.fragments.lanvolor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two wrappers are equal when they wrap the same function.
class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter is equal when its delegate matches. hashCode
     * uses the same delegate, so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is Observer<*> -> false
            !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
