// Stand-in for the product-analytics SDK the gateway sends to (not served here): the members the
// app calls. It keeps the events and user properties in memory on the device; nothing is sent.
package app.sdk

import org.json.JSONObject

class AnalyticsSdk {

    val events = mutableListOf<Pair<String, JSONObject?>>()
    val userProperties = JSONObject()

    /** The device id the SDK reports events under, made once per install of the SDK. */
    val id: String = java.util.UUID.randomUUID().toString()

    fun logEvent(name: String, properties: JSONObject?) {
        events += name to properties
    }

    /** Whether the SDK can take the named call; this one always can. */
    fun isReady(method: String): Boolean = true

    fun sendUserProperties(params: SdkParams) {
        val values = params.values
        for (key in values.keys()) userProperties.put(key, values.get(key))
    }

    companion object {
        private const val MAX_LENGTH = 1024

        /** A copy with every string value cut to the SDK's maximum length. */
        @JvmStatic
        fun truncate(json: JSONObject): JSONObject {
            val out = JSONObject()
            for (key in json.keys()) {
                val value = json.get(key)
                out.put(key, if (value is String && value.length > MAX_LENGTH) value.substring(0, MAX_LENGTH) else value)
            }
            return out
        }
    }
}

object AnalyticsSdkProvider {
    private val sdk = AnalyticsSdk()

    @JvmStatic
    fun getInstance(): AnalyticsSdk = sdk
}

/** User properties to send: put takes the value first and the key second. */
class SdkParams {
    val values = JSONObject()

    fun put(value: Any?, key: String): SdkParams {
        values.put(key, value)
        return this
    }
}
