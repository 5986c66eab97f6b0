package app.analytics

/**
 * Receives the attribution data that AppsFlyer reports (AttributionTracker). Every member has a
 * default that does nothing, so NoOpAnalyticsSink overrides none.
 */
interface AnalyticsSink {
    fun updateAttributionData(data: Map<String, Any>?) {}
}
