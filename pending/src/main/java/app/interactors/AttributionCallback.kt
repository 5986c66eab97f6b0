/*
 * Collects attribution maps from a flow and routes them to the deep-link tracker owned by the
 * AnalyticsAttribution holder. An af_dp value is parsed as a URI and applied as a deep link. A
 * media source, falling back to pid, paired with deep_link_value goes to handleWebSiteLoginQr. If
 * either route fires, the capture listener is notified once; a null map does nothing.
 */
package app.interactors

import galteren.AttributionCapture
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class AttributionCallback<T>(
    private val holder: AnalyticsAttribution,
    private val callback: AttributionCapture
) :
    FlowCollector<Map<String, Any?>?> {

    override suspend fun emit(data: Map<String, Any?>?) {
        var captured = false
        if (data != null) {
            val tracker = holder.attributionTracker
            // The value must be a String, because the cast to String throws for any other type.
            if (data[AF_DP] != null) {
                tracker.applyHolidayOfferLink(
                    Uri.parse(data[AF_DP] as String),
                    AttributionSource.DEEP_LINK
                )
                captured = true
            }

            // media_source wins whenever it is present; pid is read only when media_source is
            // absent or null.
            val source: String? = if (data[MEDIA_SOURCE] != null) {
                data[MEDIA_SOURCE] as String?
            } else {
                data[PID] as String?
            }
            if (source != null && data[DEEP_LINK_VALUE] != null) {
                tracker.handleWebSiteLoginQr(
                    source, data[DEEP_LINK_VALUE] as String
                )
                captured = true
            }
            if (captured && !data.isEmpty()) {
                callback.attribution.listener.notifyCaptured()
            }
        }
    }

    companion object {
        private const val DEEP_LINK_VALUE = "deep_link_value"
        private const val AF_DP = "af_dp"
        private const val PID = "pid"
        private const val MEDIA_SOURCE = "media_source"
    }
}
