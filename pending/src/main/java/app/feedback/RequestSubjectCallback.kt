package app.feedback

import app.helpers.isClosedStatus
import rn.a_2
import rn.f_2
import zendesk.support.Request

class RequestSubjectCallback(
    val launcher: RequestLauncher,
    val subject: String
) : f_2<Any>() {
    override fun onSuccess(result: Any?) {
        // Picks the most recently updated open request with this subject; missing updatedAt counts
        // as 0, and a null or empty list gives null.
        val requestId = (result as List<Request>?)
            ?.filter { it.subject == subject && !it.isClosedStatus }
            ?.maxByOrNull { it.updatedAt?.time ?: 0L }
            ?.id
        launcher.showRequest(subject, requestId)
    }

    /**
     * Errors fall back to opening by subject.
     */
    override fun onError(errorResponse: a_2?) {
        launcher.showRequest(subject, null)
    }
}
