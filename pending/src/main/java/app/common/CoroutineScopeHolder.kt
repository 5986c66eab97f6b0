/*
 * Gives each holder one coroutine scope built from a shared exception handler, the n3.k_2.a
 * element and a SupervisorJob. A failing child coroutine therefore cancels neither its siblings
 * nor the scope, and its exception is silently dropped.
 */
package app.common

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeHolder(val owner: ChallengeLevelDao) {
    val scope: CoroutineScope

    init {
        // EmptyCoroutineContext[Job] is null, so the SupervisorJob has no parent.
        scope = CoroutineScope(handler + n3.k_2.a +
                EmptyCoroutineContext + SupervisorJob(EmptyCoroutineContext[Job]))
    }

    companion object {

        class ExceptionHandler(key: CoroutineContext.Key<*>)
            : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Exceptions are dropped.
            }
        }

        /**
         * Registered under the CoroutineExceptionHandler key, so coroutines in the scope find it
         * as their handler.
         */
        val handler = ExceptionHandler(CoroutineExceptionHandler)
    }
}
