/*
 * Value type bundling an optional user ID, device ID and user property map.
 */
package analytics

data class Identity(
    val userId: String?,
    val deviceId: String?,
    val userProperties: Map<String, Any>
)
