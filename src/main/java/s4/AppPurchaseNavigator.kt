package s4

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.ResourceProvider

/**
 * The paywalls' PurchaseNavigator: resource and region lookups through the app's resource
 * manager, and the browser opened with a view intent.
 */
class AppPurchaseNavigator(private val context: Context, resources: ResourceProvider) :
    PurchaseNavigator, ResourceProvider by resources {

    override fun openBrowser(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
