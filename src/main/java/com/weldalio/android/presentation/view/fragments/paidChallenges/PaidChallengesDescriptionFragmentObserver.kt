/*
 * Wraps a Kotlin function as a LiveData Observer and passes each new value to it. Because it
 * implements FunctionAdapter, equals and hashCode follow the wrapped function. Two wrappers around
 * equal function objects therefore count as the same observer.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PaidChallengesDescriptionFragmentObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(p0: T) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter is compared by its delegate, including
        // wrappers of other classes.
        if(other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        // Matches equals, so equal wrappers hash alike.
        return function.hashCode()
    }
}
