/*
 * Kinds of row in the challenge list.
 */
package com.weldalio.android.models.domain

enum class ChallengeItemType {
    PROGRAM_DESCRIPTION,
    MY_PROGRAMS_TITLE,
    ACTIVATED_PROGRAMS,
    ALL_PROGRAMS_TITLE,
    NOT_ACTIVATED_PROGRAMS,
    BEHAVIOUR_COACHING
}
