/*
 * Turns AppsFlyer conversion callbacks into two state flows, both null until a first callback
 * arrives. getEventSink hands out the listener to register. Attribution data ends up in
 * getStateFlow, and conversion data in getSharedFlow, with conversion data also handed to the
 * AnalyticsSink first.
 */
package app.bridge

import app.analytics.AnalyticsSink
import app.analytics.SettingsHolder
import com.appsflyer.AppsFlyerConversionListener
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedHashMap

class AttributionTracker(
    private val purchaseAttributionResolver: AnalyticsSink
) : SettingsHolder {

    private val attributionFlow = MutableStateFlow<Map<String, String>?>(null)
    private val conversionDataFlow = MutableStateFlow<Map<String, Any>?>(null)

    private val attributionListener = object : AppsFlyerConversionListener {
        override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            attributionFlow.value = attributionData
        }

        override fun onAttributionFailure(error: String?) {
            // compareAndSet only replaces null, so a failure turns the initial null into an empty
            // map but never overwrites data that already arrived.
            attributionFlow.compareAndSet(null, LinkedHashMap())
        }

        override fun onConversionDataFail(error: String?) {
            conversionDataFlow.compareAndSet(null, LinkedHashMap())
        }

        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            // The sink is updated before the flow, so it receives the data before any collector of
            // conversionDataFlow sees it.
            purchaseAttributionResolver.updateAttributionData(conversionData)

            conversionDataFlow.value = conversionData
        }
    }

    override fun getEventSink(): AppsFlyerConversionListener = attributionListener

    override fun getStateFlow() = attributionFlow
    override fun getSharedFlow() = conversionDataFlow
}
