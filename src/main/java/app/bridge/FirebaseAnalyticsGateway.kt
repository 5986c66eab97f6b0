/*
 * Fans each analytics call out to the AnalyticsSdk from AnalyticsSdkProvider, to Firebase
 * Analytics and, for screens, to AppsFlyer, and passes event names to eventCounter. Not every call
 * reaches every destination: trackError skips the AnalyticsSdk, setTrackingEnabled and
 * setUserProperty only reach it, and setUserProperties reaches it only when its readiness check
 * passes. Firebase receives parameters as a Bundle of strings built by toBundle.
 */
package app.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.AnalyticsTracker
import app.common.FontFactory
import app.sdk.AnalyticsSdk
import app.sdk.AnalyticsSdkProvider
import app.sdk.SdkParams
import org.json.JSONException
import org.json.JSONObject

class FirebaseAnalyticsGateway(
    private val context: Context,
) : AnalyticsTracker {

    private val analytics: AnalyticsSdk = AnalyticsSdkProvider.getInstance()
    @SuppressLint("MissingPermission")
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private val eventCounter = FontFactory()

    /**
     * Every value is stored with toString(), so numbers and booleans arrive in Firebase as text;
     * for example, 3 becomes "3".
     */
    private fun Map<String, Any>.toBundle(): Bundle = Bundle().also { b ->
        forEach { (k, v) -> b.putString(k, v.toString()) }
    }

    override fun trackEvent(eventName: String, eventProperties: Map<String, Any>) {
        analytics.logEvent(eventName, JSONObject(eventProperties))
        eventCounter.countOrRedirect(eventName)

        val bundle = eventProperties.toBundle()
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun trackScreen(eventName: String, eventProperties: Map<String, Any>) {
        // Goes through trackEvent first, so a screen reaches the AnalyticsSdk, eventCounter and
        // Firebase, then AppsFlyer as well.
        trackEvent(eventName, eventProperties)
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventProperties)
    }

    override fun setUserProperties(eventProperties: Map<String, String>) {
        val userProperties = JSONObject(eventProperties)
        // Only sent when there is something to send and the SDK is set up
        if (userProperties.length() != 0 && analytics.isReady("setUserProperties")) {
            val truncated = AnalyticsSdk.truncate(userProperties)
            // Nothing is sent when truncation leaves no keys.
            val params = if (truncated.length() == 0) {
                null
            } else {
                SdkParams().also { params ->
                    for (key in truncated.keys()) {
                        try {
                            // SdkParams.put takes the value first and the key second. A
                            // JSONException on one key is logged, and only that key is left out.
                            params.put(truncated.get(key), key)
                        } catch (e: JSONException) {
                            Log.e("ea.f", e.toString())
                        }
                    }
                }
            }
            if (params != null) {
                analytics.sendUserProperties(params)
            }
        }

        // Firebase gets every property, whatever the readiness check above decided.
        eventProperties.forEach { (k, v) ->
            firebaseAnalytics.setUserProperty(k, v)
        }
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        analytics.sendUserProperties(SdkParams().also {
            // Stored under the key web_onboarding with the Boolean as its value.
            it.put(enabled, "web_onboarding")
        })
    }

    override fun trackError(eventName: String, map: Map<String, Any>?) {
        // A null map gives a null bundle, so the event is logged with no parameters. This path
        // never calls the AnalyticsSdk.
        val bundle = map?.toBundle()
        firebaseAnalytics.logEvent(eventName, bundle)
        eventCounter.countOrRedirect(eventName)
    }

    override fun trackAction(eventName: String) {
        analytics.logEvent(eventName, null)
        firebaseAnalytics.logEvent(eventName, null)
        eventCounter.countOrRedirect(eventName)
    }

    override fun setUserProperty(name: String, value: String) {
        analytics.sendUserProperties(SdkParams().also {
            it.put(value, name)
        })
    }
}
