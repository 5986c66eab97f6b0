/*
 * Contract that reports, on demand, whether a network is available.
 */
package app.analytics

interface NetworkMonitor {
    fun isNetworkAvailable(): Boolean
}
