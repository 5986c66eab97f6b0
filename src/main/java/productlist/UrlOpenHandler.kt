/*
 * Opens a URL in whatever app handles ACTION_VIEW, then reports a store link event for the given
 * URL type.
 */
package productlist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment
import app.helpers.StoreLinkEvents

class UrlOpenHandler(private val fragment: ProductListFragment) : (String, String) -> Unit {

    override fun invoke(url: String, urlType: String) {
        val openUrlIntent = Intent(Intent.ACTION_VIEW)
        openUrlIntent.data = Uri.parse(url)
        // A missing handler is only logged, so the analytics step below still runs.
        try {
            fragment.startActivity(openUrlIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, e.message, e)
        }
        // Nothing is tracked when buildStoreEvent returns null; otherwise its pair supplies the
        // two trackEvent arguments.
        StoreLinkEvents.buildStoreEvent(urlType, "store_teeth")?.let {
            fragment.analytics.trackEvent(it.first, it.second)
        }
    }

    companion object {
        private const val TAG = "ProductListFragment"
    }
}
