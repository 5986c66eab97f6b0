/*
 * Resumes a suspended coroutine from Zendesk's request-updates callback with the updates map, or
 * an empty map when the response or its map is null.
 */
package app.experts

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CancellableContinuation
import zendesk.support.RequestUpdates
import kotlin.coroutines.resume

class RequestUpdatesCallback(
    private val continuation: CancellableContinuation<Map<String, Int>>
) : ZendeskCallback<RequestUpdates>() {

    override fun onSuccess(updates: RequestUpdates?) {
        // A cancelled or already resumed coroutine is left alone.
        if (!continuation.isActive) return
        continuation.resume(updates?.requestUpdates ?: emptyMap())
    }

    override fun onError(error: ErrorResponse?) {
        if (!continuation.isActive) return
        // Errors resume with an empty map, so the caller gets no updates instead of an exception.
        continuation.resume(emptyMap())
    }
}
