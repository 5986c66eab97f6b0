/*
 * Maps a level entity's status 0, 1 or 2 to NOT_STARTED, IN_PROGRESS or COMPLETED, and a null
 * entity or any other value to NOT_STARTED.
 */
@file:JvmName("ChallengeLevelStatusKt")

package com.weldalio.android.models.domain

import entities.ChallengeLevelEntity

fun mapToChallengeLevelStatus(entity: ChallengeLevelEntity?): ChallengeLevelStatus {
    return when (entity?.status) {
        0 -> ChallengeLevelStatus.NOT_STARTED
        1 -> ChallengeLevelStatus.IN_PROGRESS
        2 -> ChallengeLevelStatus.COMPLETED
        else -> ChallengeLevelStatus.NOT_STARTED
    }
}
