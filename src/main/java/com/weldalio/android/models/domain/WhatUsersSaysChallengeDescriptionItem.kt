/*
 * Defines a challenge description item of type WHAT_USERS_SAY that holds an average rating and a
 * map of comments, with value-based equality.
 */
package com.weldalio.android.models.domain

class WhatUsersSaysChallengeDescriptionItem(
    val averageRating: Float,
    val commentsMap: Map<String, String>
) : ChallengeDescriptionItem(
    descriptionType = ChallengeDescriptionType.WHAT_USERS_SAY
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhatUsersSaysChallengeDescriptionItem) return false
        // Checks the superclass's equality first, so two items that differ in the inherited fields
        // are unequal even when rating and comments match.
        if (!super.equals(other)) return false

        if (averageRating != other.averageRating) return false
        if (commentsMap != other.commentsMap) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the inherited type with both fields by the 31-multiplier scheme. For example,
        // with hashes t, r and c the result is 31*(31*t + r) + c, so items that are equal hash
        // alike.
        var result = descriptionType.hashCode()
        result = 31 * result + averageRating.hashCode()
        result = 31 * result + commentsMap.hashCode()
        return result
    }

}
