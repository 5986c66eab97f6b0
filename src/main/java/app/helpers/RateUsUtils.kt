package app.helpers

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsTracker
import com.weldalio.android.R

/**
 * Asks for a rating. The store's own review flow is not rebuilt here: a plain dialog stands in
 * for it.
 */
class RateUsUtils {
    companion object {
        /**
         * fromPopup: asked by a lesson's rate-us step (true) or once the lesson is complete
         * (false). The store's flow would report to analytics; this stand-in reports nothing.
         */
        fun showRateUs(activity: Activity, analytics: AnalyticsTracker, fromPopup: Boolean) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
