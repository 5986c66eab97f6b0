package app.common

/**
 * Counts the analytics events sent under each name.
 */
class FontFactory {
    private val counts = mutableMapOf<String, Int>()

    fun countOrRedirect(eventName: String) {
        counts[eventName] = (counts[eventName] ?: 0) + 1
    }
}
