/*
 * Groups a shared lock and cache with per-instance identity storage and event queue.
 */
package analytics

class Analytics {
    companion object {
        val lock = Object()
        val cache = LinkedHashMap<Any, Any>()
    }

    val identityStorage = IdentityStorage()

    val eventQueue = EventQueue()
}
