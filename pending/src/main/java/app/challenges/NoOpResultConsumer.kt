package app.challenges

import androidx.core.util.Consumer as ValueConsumer

/**
 * Accepts a PaidChallengesViewModel and does nothing with it.
 */
class NoOpResultConsumer : ValueConsumer<PaidChallengesViewModel> {
    override fun accept(t: PaidChallengesViewModel) {
        // The value is ignored
    }
}
