package app.challenges

import app.util.ValueConsumer

/**
 * Accepts a PaidChallengesViewModel and does nothing with it.
 */
class NoOpResultConsumer : ValueConsumer<PaidChallengesViewModel> {
    override fun accept(t: PaidChallengesViewModel) {
        // The value is ignored
    }
}
