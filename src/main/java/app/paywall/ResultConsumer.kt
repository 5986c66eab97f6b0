/*
 * Asks the received view model to load comments, and any other type fails the cast.
 */
package app.paywall

import androidx.core.util.Consumer

class ResultConsumer : Consumer<Any> {
    override fun accept(p1: Any) {
        (p1 as OnboardingTViewModel).loadComments()
    }
}
