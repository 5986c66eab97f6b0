/*
 * Handles a deep link result: an invitedby query value replaces the cached preferences with that
 * value stored as the nickname, then navigates back unless the screen was reopened.
 */
package galteren

import android.net.Uri
import android.text.TextUtils
import com.weldalio.android.presentation.view.activity.MainActivity
import deeplinks.DeepLinkResult

class InvitationLinkHandler(private val mainActivity: MainActivity, private val reopened: Boolean) : (DeepLinkResult?) -> Unit {

    override fun invoke(deepLinkResult: DeepLinkResult?) {
        val deepLink = deepLinkResult?.payload?.link

        val uri = deepLink?.let { Uri.parse(it) }
        // getBooleanQueryParameter treats "false" or "0" as false, so a link with invitedby=0 is
        // skipped, and a missing parameter falls back to false.
        if (uri?.getBooleanQueryParameter("invitedby", false) == true) {
            val invitedByCode = uri.getQueryParameter("invitedby")
            if (!TextUtils.isEmpty(invitedByCode)) {
                mainActivity.preferenceManager.clearCache()
                mainActivity.preferenceManager.setNickname(invitedByCode!!)

                if (!reopened) {
                    mainActivity.reopenInteractor.goBack()
                }
            }
        }
    }

}
