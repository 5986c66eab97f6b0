package com.weldalio.android.models.domain

import com.weldalio.android.models.data.Question
import kotlinx.parcelize.Parcelize

/**
 * The same id and type go to ContentItem, whose properties they override.
 */
@Parcelize
data class QuestionContentItem(
    override val id: String,
    override val type: ContentType,
    val question: Question
) : ContentItem(id, type)
