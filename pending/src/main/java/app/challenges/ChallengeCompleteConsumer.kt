package app.challenges

/**
 * Does nothing: each result is received and dropped.
 */
class ChallengeCompleteConsumer : r4.a_2<ChallengeCompleteViewModel> {
    override fun accept(result: ChallengeCompleteViewModel) {
        // The value itself is not used.
    }
}
