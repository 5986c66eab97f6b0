/*
 * Continuation for the unlockHomeAloneTraining suspend call of ChallengeUnlockScheduler: on each
 * resume it stores the Result as given, sets the top bit of label and calls interactor.unlockTier
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.interactors

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.Continuation

@DebugMetadata(
    version = 2,
    className = "com.weldalio.android.domain.interactors.UpdateProgramsStatusIfNeededInteractorImpl",
    sourceFile = "UpdateProgramsStatusIfNeededInteractorImpl.kt",
    lineNumbers = [88, 93],
    methodName = "unlockHomeAloneTraining"
)
internal class UnlockHomeAloneTrainingContinuation(
    val interactor: ChallengeUnlockScheduler,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing MIN_VALUE sets only the sign bit, so label 1 becomes MIN_VALUE + 1 and the lower
        // bits survive.
        label = label or Int.MIN_VALUE
        return interactor.unlockTier(this)
    }
}
