// Stand-in for Firebase Dynamic Links (not served): with no link service, the link that opened
// the activity is the intent's own data URI, resolved at once.
package rl

import android.content.Intent
import bi.LinkTask
import deeplinks.DeepLinkResult

class DynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent?): LinkTask<DeepLinkResult?> {
        val link = intent?.data?.toString()
        return LinkTask<DeepLinkResult?>().apply {
            complete(link?.let { DeepLinkResult(DeepLinkResult.Payload(it)) })
        }
    }

    companion object {
        private val instance = DynamicLinks()

        @JvmStatic
        fun getInstance(): DynamicLinks = instance
    }
}
