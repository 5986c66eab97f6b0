/*
 * Pairs a CommentInfo with a hash string under the JSON keys "comment" and "hash"; equality needs
 * both to match.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonName

class CommentSendInfo(
    @field:JsonName("comment")
    private val comment: CommentInfo,
    @field:JsonName("hash")
    private val hash: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentSendInfo) return false

        if (comment != other.comment) return false
        if (hash != other.hash) return false

        return true
    }

    /**
     * Example: if comment hashes to h and hash is "x" (hashCode 120), the result is 31 * h + 120.
     */
    override fun hashCode(): Int {
        var result = comment.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentSendInfo(comment=$comment, hash=$hash)"
    }


}
