/*
 * Runs one of two callbacks chosen by kind. Kind 0 logs a trainer-chat click from the paid FAQ and
 * opens chat screens from a DogTrainerFaqFragment. Any other kind forwards a String to the host's
 * delegate as a submitted value. Both return Unit, and a mismatched target or argument throws
 * ClassCastException.
 */
package app.listeners

import app.callbacks.ValueCallbackHost
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.DogTrainerFaqFragment

class FaqActionHandler(
    val kind: Int,
    val target: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as DogTrainerFaqFragment
                val unit = p1 as Unit

                fragment.analytics.trackEvent(
                    "click_trainerChat",
                    mapOf("source" to "FAQ_paid")
                )
                // When logged in, only the chat list opens; otherwise the chat list opens first
                // and the chat screen second.
                if (fragment.prefs.isLoggedIn()) {
                    fragment.pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.ZENDESK_CHAT_LIST
                    )
                } else {
                    fragment.pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.ZENDESK_CHAT_LIST
                    )
                    fragment.pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.ZENDESK_CHAT
                    )
                }
                Unit
            }
            else -> {
                // FaqItemHandler sends strings through onValueChanged; this path uses
                // onValueSubmitted.
                val host = target as ValueCallbackHost
                val value = p1 as String
                host.delegate.onValueSubmitted(value)
                Unit
            }
        }
    }
}
