// Stand-in for Firebase Dynamic Links (not served): with no link service, the link that opened
// the activity is the intent's own data URI, resolved at once; a link that the app creates is
// built by the builder (b_2) and DynamicLinkShortener.
package rl

import android.content.Context
import android.content.Intent
import bi.LinkTask
import com.google.firebase.FirebaseOptions
import deeplinks.DeepLinkResult
import shortlinks.DynamicLinkShortener

class DynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent?): LinkTask<DeepLinkResult?> {
        val link = intent?.data?.toString()
        return LinkTask<DeepLinkResult?>().apply {
            complete(link?.let { DeepLinkResult(DeepLinkResult.Payload(it)) })
        }
    }

    /** A link builder; as in the library, it carries the Firebase project's API key (the app's google_api_key). */
    fun createDynamicLink(): b_2 = b_2(DynamicLinkShortener()).apply {
        b.putString("apiKey", FirebaseOptions.fromResource(application())?.apiKey)
    }

    private fun application(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    companion object {
        private val instance = DynamicLinks()

        @JvmStatic
        fun getInstance(): DynamicLinks = instance
    }
}
