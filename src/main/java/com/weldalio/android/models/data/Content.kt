/*
 * Maps a JSON object with an id, an optional list of ContentItem and an optional list of Step.
 * equals, hashCode and toString each use all three fields.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonName

class Content {
    @JsonName("id")
    private lateinit var id: String

    @JsonName("contentList")
    var contentList: List<ContentItem>? = null

    @JsonName("steps")
    var steps: List<Step>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false

        if (id != other.id) return false
        if (contentList != other.contentList) return false
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        // id is lateinit, so hashing an instance whose JSON had no "id" throws
        // UninitializedPropertyAccessException; each list adds 0 when it is null.
        var result = id.hashCode()
        result = 31 * result + (contentList?.hashCode() ?: 0)
        result = 31 * result + (steps?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(id=$id, contentList=$contentList, steps=$steps)"
    }

}
