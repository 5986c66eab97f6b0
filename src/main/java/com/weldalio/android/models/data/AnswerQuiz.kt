/*
 * Holds one quiz answer that Gson fills by reflection through its serialized keys, since the class
 * never calls its own private setters; equals, hashCode and toString all combine id, title and the
 * nullable text.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as SerializedKey

class AnswerQuiz {
    @SerializedKey("id")
    lateinit var id: String
        private set

    @SerializedKey("title")
    lateinit var title: String
        private set

    @SerializedKey("text")
    var text: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerQuiz) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnswerQuiz(id=$id, title=$title, text=$text)"
    }
}
