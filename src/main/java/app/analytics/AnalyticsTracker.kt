/*
 * Declares the analytics sink: implementations supply tracking for screens, events, errors and
 * actions, plus user properties and an on/off switch. Every default overload forwards to
 * trackEvent or trackScreen, with an empty map when no bundle is passed.
 */
package app.analytics

interface AnalyticsTracker {
    fun trackScreen(screenName: String, bundle: Map<String, Any>)
    fun trackEvent(event: String, bundle: Map<String, Any>)
    /**
     * Unlike the other tracking calls, the bundle here is nullable, so implementations must handle
     * a missing one.
     */
    fun trackError(event: String, bundle: Map<String, Any>?)
    fun trackAction(action: String)
    fun setUserProperty(name: String, value: String)
    fun setTrackingEnabled(enabled: Boolean)
    fun setUserProperties(properties: Map<String, String>)

    // The forms under which callers send the same events.
    fun trackEvent(event: String) = trackEvent(event, emptyMap())
    fun logEvent(event: String) = trackEvent(event, emptyMap())
    fun logEvent(event: String, bundle: Map<String, Any>) = trackEvent(event, bundle)
    fun track(event: String) = trackEvent(event, emptyMap())
    fun track(event: String, bundle: Map<String, Any>) = trackEvent(event, bundle)
    fun send(event: String, bundle: Map<String, Any>) = trackEvent(event, bundle)
    fun sendEvent(event: String) = trackEvent(event, emptyMap())
    fun sendEvent(event: String, bundle: Map<String, Any>) = trackEvent(event, bundle)
    fun trackEventWithParams(event: String, bundle: Map<String, Any>) = trackEvent(event, bundle)
    /**
     * The bundled form of an action goes to trackEvent, with the action as the event name, not to
     * the one-argument trackAction.
     */
    fun trackAction(action: String, bundle: Map<String, Any>) = trackEvent(action, bundle)
    fun trackScreen(screenName: String) = trackScreen(screenName, emptyMap())
    fun logScreen(screenName: String) = trackScreen(screenName, emptyMap())
    fun sendScreen(screenName: String) = trackScreen(screenName, emptyMap())
}
