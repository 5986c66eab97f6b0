/*
 * Lock state of a challenge item, each with a numeric value.
 */
package com.weldalio.android.models.domain

enum class ChallengeItemStatus(val value: Int) {
    LOCK(0),
    UNLOCK(1),
    COMPLETED(2)
}
