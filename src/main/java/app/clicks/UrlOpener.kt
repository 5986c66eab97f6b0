/*
 * Opens a URL in an external viewer for the health-care detail fragment and reports store-link
 * analytics.
 */
package app.clicks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.helpers.StoreLinkEvents
import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment

class UrlOpener(val fragment: HealthCareDetailFragment) : (String, String) -> Unit {
    override fun invoke(url: String, urlType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the link, the failure is only logged.
            Log.e("HealthCareDetail", e.message, e)
        }
        // Track store link events
        StoreLinkEvents.buildStoreEvent(urlType, "kb_health")?.let {
            // Runs whether or not opening succeeded; a null event from buildStoreEvent skips
            // tracking.
            fragment.analytics.trackEvent(it.first, it.second)
        }
    }
}
