/*
 * Maps a JSON step with an id and an optional list of ContentItem. Equality and hashing use both
 * fields, so two steps match only when their ids and their item lists, compared item by item, are
 * equal.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonName

class ContentStep {
    @JsonName("id")
    private lateinit var id: String

    @JsonName("contentList")
    var contentList: List<ContentItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentStep) return false

        if (id != other.id) return false
        if (contentList != other.contentList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (contentList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentStep(id=$id, contentList=$contentList)"
    }

}
