/*
 * Maps a JSON object holding an id and a list of ContentStep. Both are lateinit, so a missing key
 * leaves that field unset, and equals, hashCode and toString then throw.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonName

class ContentStepContainer {
    @JsonName("id")
    lateinit var id: String

    @JsonName("steps")
    lateinit var steps: List<ContentStep>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentStepContainer) return false

        if (id != other.id) return false
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Example: id "a" (97) with an empty steps list (List hashCode 1) gives 31 * 97 + 1 =
        // 3008.
        result = 31 * result + steps.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentStepContainer(id=$id, contentList=$steps)"
    }

}
