package com.weldalio.android.models.domain

import com.weldalio.android.models.data.Question
import kotlinx.parcelize.Parcelize

/**
 * The same id and type go to ContentItem and are returned by the overrides below.
 */
@Parcelize
data class QuestionContentItem(
    private val id: String,
    private val type: ContentType,
    val question: Question
) : ContentItem(id, type) {
    override fun getType() = type

    override fun getId() = id
}
