/*
 * Value holding the chat's unlocked flag, unread count and optional request id.
 */
package app.experts

data class ExpertsChatState(
    val unlocked: Boolean,
    val unreadCount: Int,
    val requestId: String?
)
