package s4

import app.analytics.ResourceProvider

/** The resources and region lookups of the paywalls, and the browser they open. */
interface PurchaseNavigator : ResourceProvider {
    fun resolve(defaultCode: String): String = getRawPath(defaultCode)
    fun getCountry(defaultCode: String): String = getRawPath(defaultCode)
    fun countryCode(defaultCode: String): String = getRawPath(defaultCode)
    fun getCountryCode(defaultCode: String): String = getRawPath(defaultCode)
    fun openBrowser(url: String)
}
