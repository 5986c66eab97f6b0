/*
 * Handles a Zendesk request-list lookup by opening the matching open request or, with no match or
 * on error, a new one.
 */
package app.feedback

import app.helpers.isClosedStatus
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

class RequestSubjectCallback(
    val launcher: RequestLauncher,
    val subject: String
) : ZendeskCallback<Any>() {
    override fun onSuccess(result: Any?) {
        val requestId = (result as List<Request>?)
            ?.filter { it.subject == subject && !it.isClosedStatus }
            ?.maxByOrNull { it.updatedAt?.time ?: 0L }
            ?.id
        launcher.showRequest(subject, requestId)
    }

    override fun onError(errorResponse: ErrorResponse?) {
        launcher.showRequest(subject, null)
    }
}
