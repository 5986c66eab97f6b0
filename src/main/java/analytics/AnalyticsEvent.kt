/*
 * Holds one event's type with optional event and user property maps.
 */
package analytics

data class AnalyticsEvent(
    val eventType: String?,
    val eventProperties: LinkedHashMap<String, Any>?,
    val userProperties: LinkedHashMap<String, Any>?,
)
