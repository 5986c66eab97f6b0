package app.analytics

interface AnalyticsTracker {
    fun trackScreen(screenName: String, bundle: Map<String, Any>)
    fun trackEvent(event: String, bundle: Map<String, Any>)
    /**
     * Only trackError accepts a null bundle; the other track calls require a non-null map.
     */
    fun trackError(event: String, bundle: Map<String, Any>?)
    fun trackAction(action: String)
    fun setUserProperty(name: String, value: String)
    fun setTrackingEnabled(enabled: Boolean)
    fun setUserProperties(properties: Map<String, String>)
}
