/*
 * Challenge kinds, one entry for each training program, with no attached data.
 */
package com.weldalio.android.models.domain

enum class ChallengeType {
    STOP_LEASH_PULLING,
    STOP_UNWANTED_BARKING,
    HOME_ALONE_TRAINING,
    RENDATIA_TRAINING,
    STOP_BITING,
    CORE,
    SNIFF,
    PATIENCE,
    UNCONDITIONAL_LOVE,
    FASCINATION,
    UNCOMMON_SENSE,
    PAWSOME_TRAINER_BONUS,
    AUTOPILOT
}
