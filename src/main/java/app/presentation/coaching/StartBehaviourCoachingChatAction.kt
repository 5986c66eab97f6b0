/*
 * Wraps a TrainerChatViewModel as a no-argument callable that logs a start-chat analytics action
 * and then runs the view model's back action.
 */
package app.presentation.coaching

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartBehaviourCoachingChatAction(
    receiverArity: Int,
    receiver: Any?,
    receiverDispatch: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(
        receiverArity,
        receiver,
        receiverDispatch,
        name,
        signature,
        flags
    ), Function0<Any?> {

    override fun invoke() {
        // Throws ClassCastException unless the bound receiver is a TrainerChatViewModel.
        val trainerChatViewModel = (receiver as TrainerChatViewModel)
        trainerChatViewModel.analyticsGateway.trackAction("start_behaviour_coaching_chat")
        trainerChatViewModel.onBackAction()
    }
}
