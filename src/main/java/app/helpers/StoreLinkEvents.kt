/*
 * Maps a store link type to an analytics event name and its parameters, or to null for any other
 * type.
 */
package app.helpers

object StoreLinkEvents {
    fun buildStoreEvent(
        urlType: String,
        source: String
    ): Pair<String, Map<String, Any>>? {
        return when (urlType) {
            "barkboxDental" -> Pair("click_store_BarkBoxDental", mapOf("source" to source))
            else -> null
        }
    }
}
