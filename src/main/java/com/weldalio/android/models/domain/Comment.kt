package com.weldalio.android.models.domain

/**
 * Both name and comment are nullable, so either may be absent.
 */
data class Comment(
    val name: String?,
    val comment: String?
)
