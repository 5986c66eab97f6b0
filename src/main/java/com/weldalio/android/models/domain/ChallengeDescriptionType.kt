/*
 * Section kinds of a challenge description, in declaration order.
 */
package com.weldalio.android.models.domain

enum class ChallengeDescriptionType {
    HEADER,
    LIGHT_HEADER,
    ABOUT_CHALLENGE,
    HOW_IT_WORKS,
    WHAT_USERS_SAY,
    REMINDER,
    EXERCISE_FOR_PREMIUM,
    ABOUT_PROGRAM,
    ARTICLES,
    FOOTER_BUTTONS
}
