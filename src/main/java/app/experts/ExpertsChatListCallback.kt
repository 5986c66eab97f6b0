/*
 * Resumes a suspended coroutine from a Zendesk list callback, with the list or with an empty list
 * on null or error.
 */
package app.experts

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ExpertsChatListCallback<T>(
    private val continuation: CancellableContinuation<List<T>>
) : ZendeskCallback<List<T>>() {

    override fun onSuccess(response: List<T>?) {
        // A cancelled or already resumed coroutine is left alone.
        if (!continuation.isActive) return
        continuation.resume(response ?: emptyList())
    }

    override fun onError(error: ErrorResponse?) {
        if (!continuation.isActive) return
        continuation.resume(emptyList())
    }
}
