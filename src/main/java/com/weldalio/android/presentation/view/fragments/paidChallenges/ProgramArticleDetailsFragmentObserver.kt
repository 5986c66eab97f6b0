/*
 * Adapts a FragmentActionHandler into a LiveData Observer of Any? and forwards each value to it.
 * It implements FunctionAdapter with equals and hashCode based on the handler. Two wrappers of the
 * same handler, or any FunctionAdapter observer with an equal delegate, count as one observer.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.Observer
import app.paywall.FragmentActionHandler
import kotlin.jvm.internal.FunctionAdapter

class ProgramArticleDetailsFragmentObserver(private val function: FragmentActionHandler) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // The generic PaidChallengesDescriptionFragmentObserver also passes this check, so the two
        // classes compare by delegate with each other.
        if(other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
