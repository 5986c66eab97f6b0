package app.challenges

/**
 * Does nothing: each result is received and dropped.
 */
class ChallengeCompleteConsumer : androidx.core.util.Consumer<ChallengeCompleteViewModel> {
    override fun accept(result: ChallengeCompleteViewModel) {
        // The value itself is not used.
    }
}
