package app.analytics

interface EventListener {
    /**
     * Implementations always receive a non-null PopupCallback as the event argument.
     */
    fun onEvent(tracker: PopupCallback)

    fun requestReview(listener: PopupCallback) = onEvent(listener)
}
