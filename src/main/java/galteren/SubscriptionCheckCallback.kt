/*
 * Sets the dark mode preference from the result of a Zendesk request.
 */
package galteren

import com.weldalio.android.presentation.view.activity.MainActivity
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

class SubscriptionCheckCallback(private val mainActivity: MainActivity) : ZendeskCallback<Any>() {


    override fun onSuccess(response: Any?) {
        // A null or empty list gives false, and a list with any element gives true; errors also
        // give false.
        val list: List<*>? = response as List<*>?
        mainActivity.preferenceManager.setDarkMode(!list.isNullOrEmpty())
    }

    override fun onError(error: ErrorResponse?) {
        mainActivity.preferenceManager.setDarkMode(false)
    }

}
