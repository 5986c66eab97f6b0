package app.analytics

/** Names of the tracked actions that screens send without parameters. */
object EventAction {
    const val RATE_LESSON = "rate_lesson"
}
