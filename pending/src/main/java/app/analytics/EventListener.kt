package app.analytics

interface EventListener {
    /**
     * Implementations always receive a non-null SessionTracker instance as the event argument.
     */
    fun onEvent(tracker: SessionTracker)
}
