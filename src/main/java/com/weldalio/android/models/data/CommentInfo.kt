/*
 * Holds the data for one comment under fixed JSON keys through Gson's SerializedName, imported
 * here as JsonName. The @field: target puts each key on the backing field, which is what Gson
 * reads. Every property is private, so outside code reaches the values only through Gson, equals
 * and toString.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonName

class CommentInfo(
    @field:JsonName("username")
    private val username: String,
    @field:JsonName("messageText")
    private val messageText: String?,
    @field:JsonName("targetId")
    private val targetId: String,
    @field:JsonName("userId")
    private val userId: String,
    @field:JsonName("replyto")
    private val replyTo: String? = null,
    @field:JsonName("images")
    private val images: List<String>? = null
) {
    /**
     * Two instances are equal only when all six fields match; images is compared with List.equals,
     * so the same strings in another order count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentInfo) return false

        if (username != other.username) return false
        if (messageText != other.messageText) return false
        if (targetId != other.targetId) return false
        if (userId != other.userId) return false
        if (replyTo != other.replyTo) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + (messageText?.hashCode() ?: 0)
        result = 31 * result + targetId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (replyTo?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentInfo(username=$username, messageText=$messageText, targetId=$targetId, userId=$userId, replyTo=$replyTo, images=$images)"
    }
}
