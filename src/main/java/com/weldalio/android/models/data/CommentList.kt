/*
 * Receives a JSON object whose "comments" array Gson places into comments; equality and hashing go
 * by that list alone.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonName

class CommentList {
    /**
     * Stays uninitialized when the key is absent, and then equals, hashCode and toString throw
     * UninitializedPropertyAccessException.
     */
    @JsonName("comments")
    lateinit var comments: List<Comment>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentList) return false

        if (comments != other.comments) return false

        return true
    }

    override fun hashCode(): Int {
        return comments.hashCode()
    }

    override fun toString(): String {
        return "CommentList(comments=$comments)"
    }
}
