/*
 * Continuation for unlockStopLeashPulling on ChallengeUnlockScheduler, which runs
 * interactor.unlockAllTiers with itself as the continuation. The top bit of label marks a started
 * run. The first invokeSuspend finds it clear, sets it and starts the call. Any later
 * invokeSuspend returns the delivered outcome, rethrowing a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.interactors

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@DebugMetadata(
    version = 2,
    className = "com.weldalio.android.domain.interactors.UpdateProgramsStatusIfNeededInteractorImpl",
    sourceFile = "UpdateProgramsStatusIfNeededInteractorImpl.kt",
    lineNumbers = [46, 51, 56, 62, 67, 72],
    methodName = "unlockStopLeashPulling"
)
internal class UnlockStopLeashPullingContinuation(
    val interactor: ChallengeUnlockScheduler,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val resumed = (label and Int.MIN_VALUE) != 0
        this.result = result
        label = label or Int.MIN_VALUE
        if (resumed) return result.getOrThrow()
        val call: suspend () -> Any? = { interactor.unlockAllTiers() }
        // Gives back the final value, or the suspension marker when unlockAllTiers suspends.
        return call.startCoroutineUninterceptedOrReturn(this)
    }
}
