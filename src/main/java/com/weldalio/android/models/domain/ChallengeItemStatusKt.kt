/*
 * Maps an entity's status 0, 1 or 2 to LOCK, UNLOCK or COMPLETED; a null entity or any other value
 * gives LOCK.
 */
@file:JvmName("ChallengeItemStatusKt")

package com.weldalio.android.models.domain

import entities.ChallengeItemEntity

fun mapToChallengeItemStatus(entity: ChallengeItemEntity?): ChallengeItemStatus {
    return when (entity?.status) {
        0 -> ChallengeItemStatus.LOCK
        1 -> ChallengeItemStatus.UNLOCK
        2 -> ChallengeItemStatus.COMPLETED
        else -> ChallengeItemStatus.LOCK
    }
}
