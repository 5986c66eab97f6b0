/*
 * A ScreenNavigator that also opens the Zendesk request screen on its activity, reopening an
 * existing request when given an id and otherwise starting one with the subject.
 */
package app.feedback

import androidx.fragment.app.FragmentActivity
import app.analytics.UserPreferences
import app.helpers.FeedingDependencies
import zendesk.support.request.RequestActivity

class RequestLauncher(
    activity: FragmentActivity,
    paywallHelper: FeedingDependencies,
    val preferenceManager: UserPreferences
) : ScreenNavigator(activity, paywallHelper) {
    val fragmentActivity: FragmentActivity = activity

    fun showRequest(subject: String, requestId: String?) {
        val builder = RequestActivity.builder()
        // An empty id counts as no id.
        if (!requestId.isNullOrEmpty()) {
            builder.withRequestId(requestId)
        } else {
            builder.withRequestSubject(subject)
        }
        builder.show(fragmentActivity)
    }
}
