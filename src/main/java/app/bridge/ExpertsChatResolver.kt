package app.bridge

import app.analytics.UserRepository
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import zendesk.support.RequestUpdates
import zendesk.support.Support

/**
 * Tells whether the experts chat has unread replies: any support request of this device with
 * updates. Each answer is also published on userFlow.
 */
class ExpertsChatResolver : UserRepository {
    private val unread = MutableStateFlow(false)

    override suspend fun loadUser(): Boolean = suspendCoroutine { continuation ->
        Support.INSTANCE.provider().requestProvider().getUpdatesForDevice(object : ZendeskCallback<RequestUpdates>() {
            override fun onSuccess(result: RequestUpdates) {
                val hasUnread = result.requestUpdates.values.any { it > 0 }
                unread.value = hasUnread
                continuation.resume(hasUnread)
            }

            override fun onError(error: ErrorResponse?) {
                continuation.resume(false)
            }
        })
    }

    override fun getUserFlow(): StateFlow<Boolean> = unread
}
