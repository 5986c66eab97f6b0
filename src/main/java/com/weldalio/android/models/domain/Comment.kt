package com.weldalio.android.models.domain

/**
 * Both name and comment are nullable, so either may be absent.
 */
data class Comment(
    val name: String?,
    val comment: String?
) {
    /** The form the deep-link paywall calls, naming the nickname and the comment's text. */
    constructor(nickname: String?, commentText: String?, unused: Unit = Unit) : this(nickname, commentText)
}
